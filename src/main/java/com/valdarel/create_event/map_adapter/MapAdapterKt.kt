package com.valdarel.create_event.map_adapter
