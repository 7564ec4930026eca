package com.valdarel.chat.presentation.adapters.users_adapter
