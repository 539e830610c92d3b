/*
 * Fetches the home screen's collection list from OfficeEditorApi and stores the result in a plain
 * property. loadCollections runs the request in viewModelScope, so it is cancelled when the
 * ViewModel is cleared. collections holds an empty list until a response arrives and is not
 * observable, so callers must read it after the coroutine has finished.
 */
package com.solneto.exceleditor.bean.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.ToastUtils
import com.solneto.xbqsdk.net.officeeditor.dto.CollectionsByTypeDto
import com.solneto.xbqsdk.net.officeeditor.vo.OfficeVideoCollection

import kotlinx.coroutines.launch

import unnamed.CollectionType
import com.solneto.xbqcore.net.officeeditor.OfficeEditorApi

class HomeViewModel(private val officeEditorApi: OfficeEditorApi) : ViewModel() {
    var collections: List<OfficeVideoCollection> = listOf()

    fun loadCollections() {
        viewModelScope.launch {
            val response =
                officeEditorApi.collections_by_type(
                    CollectionsByTypeDto(
                        CollectionType.HOME,
                        "首页4个",
                        4,
                    ),
                )
            // A successful response with null data throws at the non-null assertion, while any
            // failure shows the response message and resets the list to empty.
            if (response.success()) {
                collections = response.data!!
            } else {
                ToastUtils.showShort(response.message)
                collections = emptyList()
            }
        }
    }
}
