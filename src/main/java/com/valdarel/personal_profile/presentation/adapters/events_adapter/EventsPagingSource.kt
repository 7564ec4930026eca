package com.valdarel.personal_profile.presentation.adapters.events_adapter

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.valdarel.personal_profile.domain.entity.EventEntity

// The first page key for sources
private const val STARTING_PAGE_INDEX = 0

// The offset coefficient in case of pagination
private const val PAGINATION_COEFFICIENT = 1

/**
 * Keys are page indices from 0, passed to loader with the load size. A full page asks for the
 * next one; a shorter page ends the list. Loader failures become LoadResult.Error.
 */
class EventsPagingSource(private val loader: suspend (page: Int, size: Int) -> List<EventEntity>) :
    PagingSource<Int, EventEntity>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, EventEntity> {
        val page = params.key ?: STARTING_PAGE_INDEX
        return try {
            val events = loader(page, params.loadSize)
            LoadResult.Page(
                data = events,
                prevKey = if (page == STARTING_PAGE_INDEX) null else page - PAGINATION_COEFFICIENT,
                nextKey = if (events.size == params.loadSize) page + PAGINATION_COEFFICIENT else null
            )
        } catch (e: Exception) {
            LoadResult.Error(throwable = e)
        }
    }

    /**
     * Refresh resumes on the anchor's page, derived from a neighbour key; with no anchor the load
     * restarts at 0.
     */
    override fun getRefreshKey(state: PagingState<Int, EventEntity>): Int? =
        state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.nextKey?.minus(PAGINATION_COEFFICIENT)
                ?: anchorPage?.prevKey?.plus(PAGINATION_COEFFICIENT)
        }
}
