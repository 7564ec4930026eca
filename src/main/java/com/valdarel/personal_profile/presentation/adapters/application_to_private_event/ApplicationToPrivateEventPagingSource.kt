/*
 * Pages ApplicationsInfo items for Paging 3 by calling the supplied loader with the current key
 * and the requested size. Keys start at 0 and step by one per page, and any exception from the
 * loader becomes a LoadResult.Error instead of propagating.
 */
package com.valdarel.personal_profile.presentation.adapters.application_to_private_event

import android.util.Log
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.valdarel.personal_profile.domain.entity.ApplicationsInfo

class ApplicationToPrivateEventPagingSource(
    private val loader: suspend (offset: Int, size: Int) -> List<ApplicationsInfo>
) : PagingSource<Int, ApplicationsInfo>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ApplicationsInfo> {
        val offset = params.key ?: 0

        return try {
            Log.d("myTest", "ApplicationToPrivateEventPagingSource")
            val items = loader(offset, params.loadSize)
            // A page shorter than loadSize ends paging. For key 2 and loadSize 20 the loader gets
            // (2, 20), and a full page of 20 gives nextKey 3.
            val nextKey = if (items.size == params.loadSize) offset + 1 else null
            val prevKey = if (offset == 0) null else offset - 1

            LoadResult.Page(
                data = items,
                prevKey = prevKey,
                nextKey = nextKey
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, ApplicationsInfo>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.nextKey?.minus(1) ?: anchorPage?.prevKey?.plus(1)
        }
    }

}
