/*
 * Declares a package-private class with no fields or methods of its own.
 */
package com.selvator.menshairstyle.api;

class ClientFactory {

}
