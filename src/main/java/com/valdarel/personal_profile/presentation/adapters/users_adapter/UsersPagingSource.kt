/*
 * Supplies SubscribersInfo pages to Paging by calling the given loader with a page key and the
 * requested load size. Any exception becomes a LoadResult.Error.
 */
package com.valdarel.personal_profile.presentation.adapters.users_adapter

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.valdarel.personal_profile.domain.entity.SubscribersInfo

// The first page key for sources
private const val STARTING_PAGE_INDEX = 0

// The offset coefficient in case of pagination
private const val PAGINATION_COEFFICIENT = 1

class UsersPagingSource(private val loader: suspend (offset: Int, limit: Int) -> List<SubscribersInfo>) :
    PagingSource<Int, SubscribersInfo>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SubscribersInfo> {
        // Keys count pages from 0, not items, and the key is passed to loader as offset. Example:
        // key 2 with load size 20 calls loader(2, 20) and gives prevKey 1. If 20 items come back,
        // nextKey is 3; any fewer end the list.
        val offset = params.key ?: STARTING_PAGE_INDEX
        val limit = params.loadSize
        return try {
            val users = loader(offset, limit)
            LoadResult.Page(
                data = users,
                prevKey = if (offset == STARTING_PAGE_INDEX) null else offset - PAGINATION_COEFFICIENT,
                nextKey = if (users.size == params.loadSize) offset + PAGINATION_COEFFICIENT else null
            )
        } catch (e: Exception) {
            LoadResult.Error(throwable = e)
        }
    }

    /**
     * Recovers the key of the page nearest the anchor from that page's neighbour keys, so nextKey
     * 3 gives 2. The result is null when there is no anchor or no page near it.
     */
    override fun getRefreshKey(state: PagingState<Int, SubscribersInfo>): Int? =
        state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.nextKey?.minus(PAGINATION_COEFFICIENT)
                ?: anchorPage?.prevKey?.plus(PAGINATION_COEFFICIENT)
        }

}
