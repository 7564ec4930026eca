/*
 * Pages Members through a suspend loader that receives a zero-based page index and the requested
 * load size. load wraps each result in a page whose previous key is the index minus one, with none
 * on page 0. The next key exists only when the page came back full. Any exception from the loader
 * becomes LoadResult.Error, and getRefreshKey restarts from the page nearest the anchor.
 */
package com.valdarel.add_member_to_event.data.repository

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.valdarel.tribe.core.data.entities.Member

class UsersPagingSource(
    private val loader: suspend (skip: Int, limit: Int) -> List<Member>
) : PagingSource<Int, Member>() {
    override fun getRefreshKey(state: PagingState<Int, Member>): Int? {
        val anchor = state.anchorPosition ?: return null
        val anchorPage = state.closestPageToPosition(anchor) ?: return null

        // Recovers the anchor page's own key. For a page with prevKey 1 and nextKey 3, both
        // branches give 2; the last page has no nextKey, so prevKey is used.
        return anchorPage.nextKey?.minus(1)
            ?: anchorPage.prevKey?.plus(1)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Member> {
        // A null key on the first load starts at page 0.
        val page = params.key ?: 0
        return try {
            val data = loader(page, params.loadSize)
            LoadResult.Page(
                data = data,
                prevKey = if (page == 0) null else page - 1,
                // a short page means there is nothing more to load
                nextKey = if (data.size == params.loadSize) page + 1 else null
            )
        } catch (exception: Exception) {
            LoadResult.Error(exception)
        }
    }
}
