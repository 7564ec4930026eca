/*
 * Loads participants page by page through the given loader, keyed by page index from 0.
 */
package com.valdarel.search_participants.data

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.valdarel.search_participants.domain.ParticipantsEntity

class ParticipantsPagingSource(
    private val loader: suspend (page: Int, size: Int) -> List<ParticipantsEntity>
) : PagingSource<Int, ParticipantsEntity>() {

    /**
     * Returns the anchor's page index: one less than its next key, or one more than its previous
     * key when it is the last page; null restarts from page 0.
     */
    override fun getRefreshKey(state: PagingState<Int, ParticipantsEntity>): Int? {
        val anchor = state.anchorPosition ?: return null
        val anchorPage = state.closestPageToPosition(anchor) ?: return null
        return anchorPage.nextKey?.minus(1) ?: anchorPage.prevKey?.plus(1)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ParticipantsEntity> {
        // The first load has no key, so it starts at page 0.
        val page = params.key ?: 0
        // Any exception from the loader, including those the repository throws after recording an
        // error, becomes LoadResult.Error, so the list shows a failed load.
        return try {
            val data = loader(page, params.loadSize)
            LoadResult.Page(
                data = data,
                prevKey = if (page == 0) null else page - 1,
                // A short page means there is nothing more to load.
                nextKey = if (data.size == params.loadSize) page + 1 else null
            )
        } catch (exception: Exception) {
            LoadResult.Error(exception)
        }
    }
}
