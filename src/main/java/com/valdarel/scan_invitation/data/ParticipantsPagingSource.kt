/*
 * Wraps a suspending loader as a Paging source keyed by Int, passing each key as the offset and
 * the load size as the limit; neighbouring pages use keys one apart.
 */
package com.valdarel.scan_invitation.data

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.valdarel.scan_invitation.domain.model.Participant

class ParticipantsPagingSource(
    private val loader: suspend (offset: Int, limit: Int) -> List<Participant>
) : PagingSource<Int, Participant>() {

    override suspend fun load(
        params: LoadParams<Int>
    ): LoadResult<Int, Participant> {
        val offset = params.key ?: 0
        val limit = params.loadSize

        return try {
            val participants = loader(offset, limit)

            // A full page (size equals limit) gets nextKey key+1, a short one such as 15 of 20
            // ends paging, and key 0 has no previous page.
            LoadResult.Page(
                data = participants,
                prevKey = if (offset == 0) null else offset - 1,
                nextKey = if (participants.size == limit) offset + 1 else null
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(
        state: PagingState<Int, Participant>
    ): Int? {
        return state.anchorPosition?.let { anchor ->
            val page = state.closestPageToPosition(anchor)
            page?.nextKey?.minus(1) ?: page?.prevKey?.plus(1)
        }
    }
}
