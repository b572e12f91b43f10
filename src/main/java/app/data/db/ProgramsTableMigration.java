/*
 * Upgrades the schema from version 2 to 3 by adding the `programs` table that ProgramDaoImpl uses,
 * keyed by program_id; IF NOT EXISTS keeps any existing table.
 */
package app.data.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class ProgramsTableMigration extends Migration {
    public ProgramsTableMigration() {
        super(2, 3);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `programs` (`program_id` TEXT NOT NULL, `program_data` TEXT NOT NULL, `created_at` INTEGER, `modified_at` INTEGER, PRIMARY KEY(`program_id`))");
    }
}
