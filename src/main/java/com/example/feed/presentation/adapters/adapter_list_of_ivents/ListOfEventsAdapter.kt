package com.example.feed.presentation.adapters.adapter_list_of_ivents

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import com.valdarel.feed.databinding.FilteredListOfItemBinding
import com.example.feed.domain.entity.AllEventEntity
import com.example.feed.domain.entity.ContentEntity

// адаптер по списку мероприятий, отфильтрованных по типу
class ListOfEventsAdapter : ListAdapter<AllEventEntity, ListOfEventsViewHolder>(ListOfEventsDiffUtilCallback()) {

    // колбэк открыть все события выбранного типа
    var openOneTagEvents: ((AllEventEntity) -> Unit)? = null

    // колбэк, который открывает отдельное мероприятие (клик по мероприятию)
    var openOneEvent: ((ContentEntity) -> Unit)? = null

    // колбэк, который добавляет мероприятие в "Избранное" или удаляет его из "Избранное"
    var addOrRemoveToFavorite: ((ContentEntity) -> Unit)? = null

    // колбэк загрузить мероприятие выбранного типа
    var loadOneTagEvent: ((Int) -> Unit)? = null

    /**
     * Every row uses the same layout, and viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListOfEventsViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = FilteredListOfItemBinding.inflate(layoutInflater, parent, false)
        return ListOfEventsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ListOfEventsViewHolder, position: Int) {
        val listOfEvent = getItem(position) // один элемент нашего общего списка

        // A null list stays visible: isEmpty() gives null, and null != true is true. Only a
        // non-null empty list hides the category. loadOneTagEvent fires on every bind, including
        // rebinds after scrolling.
        state(listOfEvent.listContentEntity?.isEmpty() != true, holder)

        // запрос узнать всё по выбранному типу мероприятия
        loadOneTagEvent?.invoke(listOfEvent.typeEventId)



        // загрузка в адаптер список конкретных мероприятий по типу
        holder.adapter.submitList(listOfEvent.listContentEntity)

        holder.binding.tvTypeEventName.text = listOfEvent.typeName

        // Listeners are replaced on every bind, so a recycled row reports its current category and
        // events.
        holder.binding.tvAll.setOnClickListener {
            // колбэк "Все" выбранного типа
            openOneTagEvents?.invoke(listOfEvent)
        }

        // колбэк нажать на одно мероприятие
        holder.adapter.openOneEvent = { oneEvent ->
            openOneEvent?.invoke(oneEvent)
        }

        // колбэк добавить/убрать в "Избранное"
        holder.adapter.addOrRemoveToFavorite = { oneEvent ->
            addOrRemoveToFavorite?.invoke(oneEvent)
        }

    }

    // если список этой категории пуст, она скрывается вообще
    private fun state(
        visibleOrNot: Boolean,
        holder: ListOfEventsViewHolder
    ) {

        // Both the inner list and its container are toggled. With isVisible false they are GONE,
        // so an empty category takes no space.
        holder.binding.recyclerviewFilteredEvents.isVisible =
            visibleOrNot

        holder.binding.llContainerEvents.isVisible = visibleOrNot
    }


}
