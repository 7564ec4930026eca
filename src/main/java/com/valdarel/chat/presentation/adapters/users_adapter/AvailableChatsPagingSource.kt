/*
 * Pages available chats by passing a page key and the requested size to the loader. The key counts
 * pages, not items, and steps by one per page. A page shorter than loadSize ends paging, and any
 * exception becomes a LoadResult.Error.
 */
package com.valdarel.chat.presentation.adapters.users_adapter

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.valdarel.chat.domain.entity.AvailableChatsEntity

class AvailableChatsPagingSource(
    private val loader : suspend (offset: Int, limit: Int) -> List<AvailableChatsEntity>
) : PagingSource<Int, AvailableChatsEntity>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, AvailableChatsEntity> {
        val offset = params.key ?: 0

        return try {
            val data = loader(offset, params.loadSize)

            LoadResult.Page(
                data = data,
                prevKey = if (offset == 0) null else offset - 1,
                nextKey = if (data.size == params.loadSize) offset + 1 else null,
                )
        } catch (e : Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, AvailableChatsEntity>): Int? {
        val anchor = state.anchorPosition ?: return null
        val page = state.closestPageToPosition(anchor) ?: return null

        // Recovers the key of the page nearest the anchor: its nextKey minus one, or its prevKey
        // plus one when it is the last page.
        return page.nextKey?.minus(1) ?: page.prevKey?.plus(1)
    }
}
