/*
 * Splits a multipart/form-data body on its boundary and sorts each part by its
 * Content-Disposition. A part with a filename goes to the files list with its Content-Type, a part
 * with only a name becomes a UTF-8 text field, and a part without a name is dropped. A repeated
 * field name keeps its last value. A body without parts, headers or a closing delimiter raises a
 * 400 ApiException.
 */
package com.dalvano.stubserver;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** A small multipart/form-data reader: text parts become fields, parts with a filename become files. */
final class Multipart {

    private Multipart() {
    }

    static void parse(byte[] body, String boundary, Map<String, String> fields, List<StubServer.FilePart> files) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        if (pos < 0) throw new StubServer.ApiException(400, "multipart body without parts");
        while (true) {
            pos += delim.length;
            if (pos + 1 < body.length && body[pos] == '-' && body[pos + 1] == '-') return; // closing delimiter
            pos = skipLineEnd(body, pos);
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), pos);
            if (headerEnd < 0) throw new StubServer.ApiException(400, "multipart part without headers");
            String headers = new String(body, pos, headerEnd - pos, StandardCharsets.UTF_8);
            int start = headerEnd + 4;
            int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0) throw new StubServer.ApiException(400, "multipart part not closed");
            byte[] content = Arrays.copyOfRange(body, start, next);
            addPart(headers, content, fields, files);
            pos = next + 2;
        }
    }

    private static void addPart(String headers, byte[] content, Map<String, String> fields,
                                List<StubServer.FilePart> files) {
        String name = null;
        String filename = null;
        String type = null;
        for (String line : headers.split("\r\n")) {
            String lower = line.toLowerCase(Locale.ROOT);
            if (lower.startsWith("content-disposition:")) {
                name = attr(line, "name");
                filename = attr(line, "filename");
            } else if (lower.startsWith("content-type:")) {
                type = line.substring("content-type:".length()).trim();
            }
        }
        if (name == null) return;
        if (filename != null) {
            files.add(new StubServer.FilePart(name, filename, type, content));
        } else {
            fields.put(name, new String(content, StandardCharsets.UTF_8));
        }
    }

    /** The value of {@code key="..."} in a Content-Disposition line (not matching "filename" for "name"). */
    private static String attr(String line, String key) {
        for (String p : line.split(";")) {
            p = p.trim();
            if (p.toLowerCase(Locale.ROOT).startsWith(key + "=")) {
                String v = p.substring(key.length() + 1).trim();
                if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) v = v.substring(1, v.length() - 1);
                return v;
            }
        }
        return null;
    }

    private static int skipLineEnd(byte[] b, int pos) {
        if (pos < b.length && b[pos] == '\r') pos++;
        if (pos < b.length && b[pos] == '\n') pos++;
        return pos;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
