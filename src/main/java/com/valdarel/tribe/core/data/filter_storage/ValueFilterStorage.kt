/*
 * Names the full save, read and clear contract that filter storage is injected as.
 */
package com.valdarel.tribe.core.data.filter_storage

interface ValueFilterStorage : Mutable
