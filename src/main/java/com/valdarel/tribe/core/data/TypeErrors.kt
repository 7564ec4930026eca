/*
 * Categories an application error falls into: network, API or unknown.
 */
package com.valdarel.tribe.core.data

enum class TypeErrors { NETWORK, API, UNKNOWN }
