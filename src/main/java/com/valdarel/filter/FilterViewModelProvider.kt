package com.valdarel.filter

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.valdarel.filter.presentation.main.FilterFragmentViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 *
 * Cette classe redonne sur demande le FilterViewModel
 * via resolveViewModel de Koin
 *
 * @param fragment le fragment courant
 * @param qualifier optionnel
 * @param ownerProducer fournit le ViewModelStoreOwner
 * @param extrasProducer optionnel
 * @param parameters optionnel
 */

class FilterViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier? = null,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)? = null,
    private val parameters: (() -> ParametersHolder)? = null,
) : () -> ViewModel {


    /**
     * Renvoie le FilterFragmentViewModel résolu par Koin dans le scope du fragment
     */
    override fun invoke(): ViewModel {

        // The store comes from ownerProducer, not necessarily the fragment, so the ViewModel lives
        // as long as that owner. The null key gives one instance per class in that store. Without
        // extrasProducer, the fragment's default creation extras are used.
        return resolveViewModel(
            FilterFragmentViewModel::class,
            ownerProducer().viewModelStore,
            null,
            extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier,
            fragment.getKoinScope(),
            parameters
        )

    }


}
