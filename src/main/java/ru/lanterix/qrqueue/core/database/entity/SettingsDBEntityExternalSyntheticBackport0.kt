/*
 * Declares an empty class with no members or behavior.
 */
package ru.lanterix.qrqueue.core.database.entity

class SettingsDBEntityExternalSyntheticBackport0
