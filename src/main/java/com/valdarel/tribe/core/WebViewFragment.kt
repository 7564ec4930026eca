/*
 * Shows a single web page inside a fragment, with the address supplied through the fragment's
 * arguments. newInstance puts the link into a Bundle, and after the view is created initWebView
 * reads it back, installs a WebViewClient, enables JavaScript and loads it. The view binding lives
 * only from onCreateView to onDestroyView, and reaching the binding outside that window throws.
 */
package com.valdarel.tribe.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.valdarel.tribe.core.databinding.WebViewFragmentBinding

class WebViewFragment:Fragment(){

    private var _binding: WebViewFragmentBinding?=null
    /**
     * Throws IllegalStateException before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding?:throw IllegalStateException("WebViewFragmentBinding = null ")
    private val webView: WebView get() = binding.webViewContainer

    /**
     * Reads the argument afresh on each access; it is null if the fragment was created without
     * newInstance.
     */
    private val link: String? get() = arguments?.getString(LINK)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding=WebViewFragmentBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initWebView()
    }

    private fun initWebView(){
        // Setting a WebViewClient keeps link navigation inside this WebView rather than handing it
        // to another app.
        webView.webViewClient = WebViewClient()
        webView.settings.javaScriptEnabled=true
        // A null link leaves the page blank and loads nothing.
        link?.let { binding.webViewContainer.loadUrl(it) }
    }

    override fun onDestroyView() {
        // Dropping the binding stops the fragment from holding onto the destroyed view hierarchy.
        _binding=null
        super.onDestroyView()
    }

    companion object{
        private const val LINK="link"
        /**
         * Creates the fragment with the link stored under LINK, where the link property looks for
         * it.
         */
        fun newInstance(link:String):WebViewFragment{
            return WebViewFragment().apply {
                arguments = Bundle().apply {
                    putString(LINK,link)
                }
            }
        }
    }
}
