package com.valdarel.tribe.theme.custom_view.swipe_button
