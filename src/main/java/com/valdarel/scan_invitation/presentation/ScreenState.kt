/*
 * Three phases of the scan screen: scanning, showing a success, showing an error.
 */
package com.valdarel.scan_invitation.presentation

enum class ScreenState {
    SCANNING, ACTIVATED, ERROR
}
