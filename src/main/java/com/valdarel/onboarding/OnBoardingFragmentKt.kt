/*
 * Constants for the onboarding pager's child check and side-page scale.
 */
package com.valdarel.onboarding

internal const val FIRST_CHILD_INDEX = 0

internal const val SIDE_PAGE_SCALE = 0.8f
