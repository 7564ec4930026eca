/*
 * Callback contract that receives each new state value of type S through bind.
 */
package com.valdarel.tribe.core.domain

interface StateBinder<S> {
    fun bind(state: S)
}
