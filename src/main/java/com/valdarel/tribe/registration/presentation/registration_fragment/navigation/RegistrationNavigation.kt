/*
 * Joins the FragmentManager hook and the registration routes into one navigation contract.
 */
package com.valdarel.tribe.registration.presentation.registration_fragment.navigation

interface RegistrationNavigation:ObserveNavigation,RegistrationRoutes
