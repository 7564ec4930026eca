/*
 * Defines shared string constants: two key names, a fragment tag name and an empty string.
 */
package com.valdarel.crud_participant.presentation

const val EVENT_ID_KEY = "event_id_key"
const val PARTICIPANT_KEY = "participant_key"
const val SEARCH_PARTICIPANT_FRAGMENT = "SearchParticipantsFragment"
const val EMPTY_STRING = ""
