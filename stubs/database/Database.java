/*
 * All references share one static instance's Repository.
 */
package database;

import core.Repository;
import core.Validation;

/** Stand-in for the realtime database: the database. */
public class Database {
    static final Database INSTANCE = new Database();
    final Repository repo = new Repository();

    public static Database getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        Validation.validateRootPath(path);
        return new DatabaseReference(repo, new core.DataPath(path));
    }
}
