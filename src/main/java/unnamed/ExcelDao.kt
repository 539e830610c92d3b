package unnamed

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

import com.solneto.exceleditor.db.entity.ExcelBean

@Dao
interface ExcelDao {
    /** The new row's id. */
    @Insert
    suspend fun insert(excel: ExcelBean): Long

    @Delete
    suspend fun delete(excel: ExcelBean)

    /**
     * One page of documents in the order they were saved, so a page loaded later follows the
     * rows already shown.
     */
    @Query("SELECT * FROM t_excelinfo ORDER BY id LIMIT :pageSize OFFSET :offset")
    suspend fun getPage(pageSize: Int, offset: Int): List<ExcelBean>
}
