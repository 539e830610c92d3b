package com.solneto.exceleditor.ui.filechooser.media

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FileTypeEnumTest {
    @Test
    fun xlsxChooserFiltersByExtensionAndMimeType() {
        assertEquals(listOf(".xlsx"), FileTypeEnum.XLSX.fileExtensionWithDot)
        assertEquals(
            listOf("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"),
            FileTypeEnum.XLSX.mimeTypes,
        )
    }
}
