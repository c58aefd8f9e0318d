/*
 * Declares a public class with no fields or methods of its own.
 */
package com.selvator.menshairstyle.api;

public class ApiResponse {
}
