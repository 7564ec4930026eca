/*
 * Loads events page by page for the paging library by calling a suspend loader with the current
 * key and the requested page size. The loader's list becomes a Page whose keys count pages up and
 * down from zero. Any exception turns into an Error result instead of crashing the collector.
 */
package com.example.feed.presentation.adapters.adapter_one_type_events

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.example.feed.domain.entity.ContentEntity

class OneTypeEventPagingSource(
    private val loader: suspend (offset: Int, limit: Int) -> List<ContentEntity>
) : PagingSource<Int, ContentEntity>() {

    override suspend fun load(
        params: LoadParams<Int>
    ): LoadResult<Int, ContentEntity> {
        return try {
            // A null key means the first load, so it starts at 0; the key is passed as the
            // loader's first argument.
            val pageIndex = params.key ?: 0
            val list = loader(pageIndex, params.loadSize)

            LoadResult.Page(
                data = list,
                prevKey = if (pageIndex == 0) null else pageIndex - 1,
                nextKey = if (list.size == params.loadSize) pageIndex + 1 else null
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, ContentEntity>): Int? {
        val anchor = state.anchorPosition ?: return null
        val page = state.closestPageToPosition(anchor) ?: return null
        // Gets back the key of the page nearest the anchor: for a page loaded with key 3, nextKey
        // 4 minus 1 or prevKey 2 plus 1 both give 3.
        return page.nextKey?.minus(1) ?: page.prevKey?.plus(1)
    }
}
