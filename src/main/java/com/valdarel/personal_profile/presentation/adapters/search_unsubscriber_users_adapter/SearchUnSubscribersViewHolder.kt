/*
 * Holds a subscribers_item binding for one row of the unsubscribed-user search list, exposing its
 * views through binding.
 */
package com.valdarel.personal_profile.presentation.adapters.search_unsubscriber_users_adapter

import androidx.recyclerview.widget.RecyclerView
import com.valdarel.personal_profile.databinding.SubscribersItemBinding

class SearchUnSubscribersViewHolder(val binding: SubscribersItemBinding) : RecyclerView.ViewHolder(binding.root)
