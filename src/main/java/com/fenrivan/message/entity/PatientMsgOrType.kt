/*
 * Empty open base class shared by message rows and message-type entries.
 */
package com.fenrivan.message.entity

open class PatientMsgOrType
