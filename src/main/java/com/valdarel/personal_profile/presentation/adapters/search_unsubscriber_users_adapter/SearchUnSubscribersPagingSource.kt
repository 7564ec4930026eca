/*
 * Pages search results by passing an integer page key, starting at 0, as the loader's offset and
 * loadSize as its limit. Keys step by one per page in each direction.
 */
package com.valdarel.personal_profile.presentation.adapters.search_unsubscriber_users_adapter

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.valdarel.personal_profile.domain.entity.UnSubscriberUserInfo

class SearchUnSubscribersPagingSource (private val loader: suspend (offset: Int, limit: Int) -> List<UnSubscriberUserInfo> ) :
    PagingSource<Int, UnSubscriberUserInfo>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, UnSubscriberUserInfo> = try {
        val nextStartKey = params.key ?: 0
        val data = loader(nextStartKey, params.loadSize)

        LoadResult.Page(
            data = data,
            prevKey = if(nextStartKey == 0) null else nextStartKey - 1,
            nextKey = if(data.size == params.loadSize) nextStartKey + 1 else null
        )
    } catch (e: Exception) {
        // Any exception from the loader becomes an Error result rather than propagating.
        LoadResult.Error(e)
    }

    override fun getRefreshKey(state: PagingState<Int, UnSubscriberUserInfo>)
            : Int? = state.anchorPosition?.let {
        val data = state.closestPageToPosition(it)
        // Recovers the anchor page's own key from its neighbours' keys, trying nextKey minus one
        // first and then prevKey plus one.
        data?.nextKey?.let { it - 1} ?: data?.prevKey?.let {it + 1}
    }
}
