/*
 * Declares an empty class with no fields or methods.
 */
package com.aldatia.authclient_th;

public class FBUserDataCode {
}
