/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.vallatra.ubbus;

public class DataBindingTriggerClass {
}
