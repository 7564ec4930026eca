/*
 * Screens the splash can route to once its animation ends.
 */
package com.valdarel.tribe

enum class DestinationScreen {
    OnBoarding,
    MainFeed
}
