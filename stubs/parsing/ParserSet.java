// Stand-in for the media library's set of container parsers (extractors). MediaPlayer parses
// the file by itself, so it holds nothing.
package parsing;

public final class ParserSet {
}
