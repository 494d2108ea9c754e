// Stands in for Firestore's model.DatabaseId: project and database names.
package model;

public final class DatabaseCoordinates {
    public final String projectId;
    public final String databaseName;

    public DatabaseCoordinates(String projectId, String databaseName) {
        this.projectId = projectId;
        this.databaseName = databaseName;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DatabaseCoordinates
                && projectId.equals(((DatabaseCoordinates) o).projectId)
                && databaseName.equals(((DatabaseCoordinates) o).databaseName);
    }

    @Override
    public int hashCode() {
        return projectId.hashCode() * 31 + databaseName.hashCode();
    }
}
