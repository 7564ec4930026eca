/*
 * Holds a subscribers_item binding for one user row, exposing its views to the adapter through
 * binding.
 */
package com.valdarel.personal_profile.presentation.adapters.users_adapter

import androidx.recyclerview.widget.RecyclerView
import com.valdarel.personal_profile.databinding.SubscribersItemBinding

class UsersViewHolder(val binding: SubscribersItemBinding) : RecyclerView.ViewHolder(binding.root)
