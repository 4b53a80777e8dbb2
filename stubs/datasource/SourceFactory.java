// Stand-in for the media library's data-source factory interface (commands.ViewCommand kind 10
// implements it).
package datasource;

public interface SourceFactory {
    RawSource createDataSource();
}
