package com.google.android.ump;

/** Stand-in for the consent service's form error. */
public class FormError {
}
