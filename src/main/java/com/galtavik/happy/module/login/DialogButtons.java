/*
 * Declares an empty final class with no fields or methods.
 */
package com.galtavik.happy.module.login;

public final class DialogButtons {
}
