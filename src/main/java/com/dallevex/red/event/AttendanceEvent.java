/*
 * Empty marker class with no fields, so an instance conveys only its type.
 */
package com.dallevex.red.event;

public class AttendanceEvent {
}
