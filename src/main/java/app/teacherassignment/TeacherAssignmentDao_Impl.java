/*
 * Implements the teacher assignment access contract on a Room database, keeping each
 * TeacherAssignment as one row of teacher_assignment_tb. Writes go through an insertion adapter
 * whose statement binds the entity's ten fields to ten placeholders, turning booleans into 0 or 1
 * and the exam list into one string through the shared converter. Reads run a parameterised query
 * and map each cursor row back into a TeacherAssignment with the same converter. Both operations
 * are handed to CoroutinesRoom.execute, which suspends the caller through the continuation while
 * the callable does the database work.
 */
package app.teacherassignment;

import kotlin.Unit;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import kotlin.coroutines.Continuation;


import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class TeacherAssignmentDao_Impl implements TeacherAssignmentDao {
    /**
     * Shared by bind and the read loop so exam lists are encoded and decoded the same way; the
     * encoded form lives in the examList column.
     */
    private final StringListConverter converter = new StringListConverter();
    private final RoomDatabase database;
    /**
     * Built once in the constructor and reused for every upsert; it holds the INSERT statement
     * text and the bind logic.
     */
    private final EntityInsertionAdapter<TeacherAssignment> insertionAdapter;

    /**
     * Reports no required type converters; the one converter this class uses is created as a field
     * instead.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * The database must be stored here because the adapter is built against the same instance that
     * later upserts and queries run on.
     */
    public TeacherAssignmentDao_Impl(RoomDatabase database2) {
        this.database = database2;
        this.insertionAdapter = new EntityInsertionAdapter<TeacherAssignment>(database2) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE makes SQLite delete a row that clashes on a key or unique
                // constraint and insert the new one, which gives the upsert behaviour; the column
                // order here fixes the placeholder positions used in bind.
                return "INSERT OR REPLACE INTO `teacher_assignment_tb` (`id`,`assignedTeacherId`,`classTeacher`,`classX`,`sectionName`,`examList`,`subject`,`teacherAssignmentId`,`isSelected`,`subjectSectionId`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, TeacherAssignment entity) {
                // Placeholders are 1-based and must follow the column list above; each nullable
                // field is bound as SQL NULL when absent, so no getter value is unboxed while
                // null.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, (long) entity.getId().intValue());
                }
                if (entity.getAssignedTeacherId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, (long) entity.getAssignedTeacherId().intValue());
                }
                // A nullable Boolean becomes three-way: true binds 1, false binds 0, null binds
                // NULL.
                Integer _tmp = entity.getClassTeacher() == null ? null : entity.getClassTeacher().booleanValue() ? 1 : 0;
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, (long) _tmp.intValue());
                }
                if (entity.getClassX() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getClassX());
                }
                if (entity.getSectionName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getSectionName());
                }
                // The exam list is encoded by the converter before binding; if the converter
                // yields null the column is stored as NULL.
                String _tmp2 = TeacherAssignmentDao_Impl.this.converter.fromList(entity.getExamList());
                if (_tmp2 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, _tmp2);
                }
                if (entity.getSubject() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getSubject());
                }
                if (entity.getTeacherAssignmentId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, (long) entity.getTeacherAssignmentId().intValue());
                }
                Integer _tmp3 = entity.isSelected() == null ? null : entity.isSelected().booleanValue() ? 1 : 0;
                if (_tmp3 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, (long) _tmp3.intValue());
                }
                if (entity.getSubjectSectionId() == null) {
                    statement.bindNull(10);
                } else {
                    // subjectSectionId is a Long and is bound directly, unlike the Integer ids
                    // above, which are widened from int.
                    statement.bindLong(10, entity.getSubjectSectionId().longValue());
                }
            }
        };
    }

    @Override
    public Object upsertAssignment(final TeacherAssignment teacherAssignment, Continuation<? super Unit> $completion) throws Exception {
        // The true flag asks for the work to run in a transaction; the callable also opens one
        // explicitly around the insert.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                TeacherAssignmentDao_Impl.this.database.beginTransaction();
                try {
                    // If insert throws, setTransactionSuccessful is skipped, so endTransaction in
                    // finally rolls the write back and the exception reaches the caller.
                    TeacherAssignmentDao_Impl.this.insertionAdapter.insert(teacherAssignment);
                    TeacherAssignmentDao_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    TeacherAssignmentDao_Impl.this.database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object findByAssignedTeacherId(String teacherId, Continuation<? super List<TeacherAssignment>> $completion) throws Exception {
        // The 1 is the number of bind arguments. LIKE with no added wildcards compares the stored
        // id as text, so "12" finds only 12, while an argument containing % or _ widens the match;
        // rows come back in ascending id order.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM teacher_assignment_tb WHERE assignedTeacherId LIKE ? ORDER BY id ASC", 1);
        // A null teacherId binds NULL, and LIKE against NULL is never true, so the result is then
        // an empty list.
        if (teacherId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, teacherId);
        }
        // False means no transaction for this read; the cancellation signal lets the running query
        // be stopped when the coroutine is cancelled.
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<List<TeacherAssignment>>() {
            @Override
            public List<TeacherAssignment> call() {
                Long _tmpSubjectSectionId;
                Cursor _cursor = DBUtil.query(TeacherAssignmentDao_Impl.this.database, _statement, false, null);
                try {
                    // Column positions are resolved once by name before the loop; a missing column
                    // throws here rather than yielding wrong values per row.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfAssignedTeacherId = CursorUtil.getColumnIndexOrThrow(_cursor, "assignedTeacherId");
                    int _cursorIndexOfClassTeacher = CursorUtil.getColumnIndexOrThrow(_cursor, "classTeacher");
                    int _cursorIndexOfClassX = CursorUtil.getColumnIndexOrThrow(_cursor, "classX");
                    int _cursorIndexOfSectionName = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionName");
                    int _cursorIndexOfExamList = CursorUtil.getColumnIndexOrThrow(_cursor, "examList");
                    int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
                    int _cursorIndexOfTeacherAssignmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "teacherAssignmentId");
                    int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
                    int _cursorIndexOfSubjectSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectSectionId");
                    // Presized to the row count so the list does not grow while rows are added.
                    List<TeacherAssignment> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        Integer _tmpId = null;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = Integer.valueOf(_cursor.getInt(_cursorIndexOfId));
                        }
                        Integer _tmpAssignedTeacherId = null;
                        if (_cursor.isNull(_cursorIndexOfAssignedTeacherId)) {
                            _tmpAssignedTeacherId = null;
                        } else {
                            _tmpAssignedTeacherId = Integer.valueOf(_cursor.getInt(_cursorIndexOfAssignedTeacherId));
                        }
                        Boolean _tmpClassTeacher = null;
                        // The inverse of bind: NULL stays null, 0 reads as false and any other
                        // integer, such as 2, reads as true.
                        Integer _tmp = _cursor.isNull(_cursorIndexOfClassTeacher) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfClassTeacher));
                        if (_tmp != null) {
                            _tmpClassTeacher = Boolean.valueOf(_tmp.intValue() != 0);
                        }
                        String _tmpClassX = null;
                        if (_cursor.isNull(_cursorIndexOfClassX)) {
                            _tmpClassX = null;
                        } else {
                            _tmpClassX = _cursor.getString(_cursorIndexOfClassX);
                        }
                        String _tmpSectionName = null;
                        if (_cursor.isNull(_cursorIndexOfSectionName)) {
                            _tmpSectionName = null;
                        } else {
                            _tmpSectionName = _cursor.getString(_cursorIndexOfSectionName);
                        }
                        String _tmp2 = _cursor.isNull(_cursorIndexOfExamList) ? null : _cursor.getString(_cursorIndexOfExamList);
                        // Decoded by the same converter that encoded it on insert; the value
                        // passed is null when the column holds NULL.
                        List<String> _tmpExamList = TeacherAssignmentDao_Impl.this.converter.toList(_tmp2);
                        String _tmpSubject = null;
                        if (_cursor.isNull(_cursorIndexOfSubject)) {
                            _tmpSubject = null;
                        } else {
                            _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
                        }
                        Integer _tmpTeacherAssignmentId = null;
                        if (_cursor.isNull(_cursorIndexOfTeacherAssignmentId)) {
                            _tmpTeacherAssignmentId = null;
                        } else {
                            _tmpTeacherAssignmentId = Integer.valueOf(_cursor.getInt(_cursorIndexOfTeacherAssignmentId));
                        }
                        Boolean _tmpIsSelected = null;
                        Integer _tmp3 = _cursor.isNull(_cursorIndexOfIsSelected) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfIsSelected));
                        if (_tmp3 != null) {
                            _tmpIsSelected = Boolean.valueOf(_tmp3.intValue() != 0);
                        }
                        // Assigned on both branches each pass, so a value from an earlier row
                        // never carries into the next one.
                        if (_cursor.isNull(_cursorIndexOfSubjectSectionId)) {
                            _tmpSubjectSectionId = null;
                        } else {
                            _tmpSubjectSectionId = Long.valueOf(_cursor.getLong(_cursorIndexOfSubjectSectionId));
                        }
                        TeacherAssignment teacherAssignment = new TeacherAssignment(_tmpId, _tmpAssignedTeacherId, _tmpClassTeacher, _tmpClassX, _tmpSectionName, _tmpExamList, _tmpSubject, _tmpTeacherAssignmentId, _tmpIsSelected, _tmpSubjectSectionId);
                        _result.add(teacherAssignment);
                    }
                    return _result;
                } finally {
                    // Runs even if mapping throws, closing the cursor and returning the query
                    // object to its pool; it must not be used after release.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }
}
