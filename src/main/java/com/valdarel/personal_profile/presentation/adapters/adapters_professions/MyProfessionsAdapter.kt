/*
 * Lists the user's own professions in the popup, one name per row with a delete control. Rows come
 * from a submitted list diffed by ProfessionsDiffUtilCallback. Tapping delete passes that row's
 * profession to onClickListener, and the row goes away only when the caller submits a list without
 * it.
 */
package com.valdarel.personal_profile.presentation.adapters.adapters_professions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.valdarel.personal_profile.databinding.ItemChosenElementForProfileBinding
import com.valdarel.personal_profile.domain.entity.Profession

/**
 * Адаптер для списка моих профессий во всплывающем окне
 * */
class MyProfessionsAdapter :
    ListAdapter<Profession, MyProfessionsViewHolder>(ProfessionsDiffUtilCallback()) {
    var onClickListener: ((Profession) -> Unit)? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyProfessionsViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemChosenElementForProfileBinding.inflate(layoutInflater, parent, false)
        return MyProfessionsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyProfessionsViewHolder, position: Int) {
        val myProfession = getItem(position)
        with(holder.binding) {
            nameChosenElement.text = myProfession.profession_name
            // Bound anew on every bind, so the closure holds the profession shown now, not one
            // from an earlier position of this recycled holder.
            deleteChosenElement.setOnClickListener {
                onClickListener?.invoke(myProfession)
            }
        }

    }
}
