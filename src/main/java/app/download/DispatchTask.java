/*
 * Runs one of ten small jobs chosen by kind, reads that job's input from payload, and returns the
 * job's result through invoke. The jobs include opening database connections and helpers,
 * signalling a connection, and collecting classpath roots from directories and jar archives. One
 * job creates a navigation controller for a NavHostFragment and restores its state. For each jar,
 * the classpath job walks the zip end record, the optional zip64 records and the central directory
 * to build a file system over the archive's contents. Any throwable a job raises, checked or not,
 * leaves invoke unchanged through rethrow.
 */
package app.download;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.BaseBundle;
import android.os.Bundle;

import androidx.lifecycle.a1_2;
import androidx.lifecycle.b1_2;
import androidx.navigation.fragment.NavHostFragment;

import j1.g0_2;
import j1.r0_2;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import la.h0_2;

import net.brirenex.gps_wrapper.R;

import o0.q0_2;

import p7.p_2;

import q1.m0_2;

public final class DispatchTask implements Function0 {
    /**
     * Selects the branch in invoke. Values 0 to 9 each have their own job, and any other value
     * treats payload as a List. A kind that doesn't match the payload's type ends in a
     * ClassCastException, which rethrow passes on.
     */
    public final int kind;
    /**
     * Input for the job: invoke casts it to the type that kind expects, and kind 5 returns it as
     * is.
     */
    public final Object payload;

    public DispatchTask(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        // This catch covers every branch, so an IOException from the resource scan or a
        // URISyntaxException from toURI leaves invoke without being declared or wrapped.
        try {
            // Return value shared by kinds 2 and 3, which run only for their side effects.
            o7.n_2 unit = o7.n_2.a;
            switch (kind) {
                case 0:
                    // Asks the payload for a connection named ":memory:", which SQLite treats as a
                    // private in-memory database rather than a file.
                    return ((q0_2) payload).a(":memory:");
                case 1:
                    return androidx.lifecycle.q0_2.e((b1_2) payload);
                case 2:
                    {
                        ca.r_2 connection = (ca.r_2) payload;
                        // getClass() makes a null payload fail with a NullPointerException before
                        // its field E is read.
                        connection.getClass();
                        // An IOException from this call does not escape: the connection's a method
                        // is called with PROTOCOL_ERROR passed twice along with the cause, and the
                        // branch still returns unit.
                        try {
                            connection.E.q(2, 0, false);
                        } catch (IOException error) {
                            ca.b_2 protocolError = ca.b_2.PROTOCOL_ERROR;
                            connection.a(protocolError, protocolError, error);
                        }
                        return unit;
                    }
                case 3:
                    {
                        androidx.lifecycle.u_2 owner = (f2.e_2) payload;
                        // Registers a new f2.b_2 that holds the owner on the object returned by
                        // g(). Nothing else happens in this branch.
                        owner.g().a(new f2.b_2(0, owner));
                        return unit;
                    }
                case 4:
                    {
                        j2.h config = (j2.h) payload;
                        Context context = config.i;
                        String name = config.j;
                        // A fresh u6.c_2 with its j field set to null is built on every call, so
                        // helpers from separate invocations never share one.
                        u6.c_2 settings = new u6.c_2(19, false);
                        settings.j = null;
                        g.h callback = config.k;
                        // The helper takes its context, database name and callback directly from
                        // config. config.m then sets write-ahead logging before the helper is
                        // returned, so callers receive it already configured.
                        SQLiteOpenHelper helper = new j2.g_2(context, name, settings, callback);
                        helper.setWriteAheadLoggingEnabled(config.m);
                        return helper;
                    }
                case 5:
                    return payload;
                case 6:
                    {
                        // Collects roots for the class loader's resources: directories on disk and
                        // the contents of jar archives, each paired with a file system that can
                        // read it.
                        ma.h lookup = (ma.h) payload;
                        ClassLoader loader = lookup.j;
                        la.m_2 fileSystem = lookup.k;
                        // Only URLs whose protocol is "file" become roots. Any other URL yields
                        // null and is dropped.
                        Enumeration<URL> resources = loader.getResources("");
                        Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
                        ArrayList list = Collections.list(resources);
                        Intrinsics.checkNotNullExpressionValue(list, "list(...)");
                        ArrayList fileRoots = new ArrayList();
                        int size = list.size();
                        int index = 0;
                        while (index < size) {
                            Object item = list.get(index);
                            index++;
                            URL url = (URL) item;
                            Intrinsics.checkNotNull(url);
                            o7.g_2 root;
                            // The comparison uses Intrinsics.areEqual, so a URL with a null
                            // protocol is skipped instead of throwing.
                            if (!Intrinsics.areEqual(url.getProtocol(), "file")) {
                                root = null;
                            } else {
                                String rootName = la.w_2.j;
                                URI uri = url.toURI();
                                // The URL is turned into a URI and then a File so its local path
                                // can be paired with fileSystem. A URL that is not a valid URI
                                // throws URISyntaxException out of invoke.
                                la.w_2 path = f5.f_2.j(new File(uri));
                                root = new o7.g_2(fileSystem, path);
                            }
                            if (root != null) {
                                fileRoots.add(root);
                            }
                        }
                        // Jar archives are reached through the URLs of their META-INF/MANIFEST.MF
                        // entries, one URL per archive that holds such an entry.
                        Enumeration<URL> resources1 = loader.getResources("META-INF/MANIFEST.MF");
                        Intrinsics.checkNotNullExpressionValue(resources1, "getResources(...)");
                        ArrayList list2 = Collections.list(resources1);
                        Intrinsics.checkNotNullExpressionValue(list2, "list(...)");
                        ArrayList jarRoots = new ArrayList();
                        int size1 = list2.size();
                        int index1 = 0;
                        while (index1 < size1) {
                            Object item = list2.get(index1);
                            index1++;
                            URL url = (URL) item;
                            Intrinsics.checkNotNull(url);
                            String s = url.toString();
                            Intrinsics.checkNotNullExpressionValue(s, "toString(...)");
                            o7.g_2 root;
                            // Only manifest URLs that pass k8.r_2.K against "jar:file:" go on.
                            // Every other URL yields no root.
                            if (!k8.r_2.K(s, "jar:file:", false)) {
                                root = null;
                            } else {
                                // (6 & 2) is 2, so this test is always true and the search for '!'
                                // starts at the position k8.k_2.O(s) gives.
                                int searchFrom = (6 & 2) != 0 ? k8.k_2.O(s) : 0;
                                Intrinsics.checkNotNullParameter(s, "<this>");
                                Intrinsics.checkNotNullParameter("!", "string");
                                // The last '!' separates the archive URI from the entry path
                                // inside it. A URL without one yields no root.
                                int lastIndexOf = s.lastIndexOf("!", searchFrom);
                                if (lastIndexOf == -1) {
                                    root = null;
                                } else {
                                    jarRoot:
                                    {
                                        String rootName = la.w_2.j;
                                        // Dropping the four characters of "jar:" and stopping
                                        // before the '!' leaves the archive's own URI. For
                                        // example, "jar:file:/app/lib.jar!/META-INF/MANIFEST.MF"
                                        // gives "file:/app/lib.jar".
                                        String s2 = s.substring(4, lastIndexOf);
                                        Intrinsics.checkNotNullExpressionValue(s2, "substring(...)");
                                        // URI.create throws IllegalArgumentException for a
                                        // malformed string, and that also ends the whole scan.
                                        URI uri = URI.create(s2);
                                        la.w_2 path = f5.f_2.j(new File(uri));
                                        // The archive opened here must be closed on every path.
                                        // Success closes it after the index is built, and every
                                        // failure falls through to the close at the end of the
                                        // block before its error is thrown.
                                        la.s_2 zipFile = fileSystem.q(path);
                                        Throwable error;
                                        l2:
                                        {
                                            Throwable error1;
                                            l3:
                                            {
                                                long max;
                                                long eocdOffset;
                                                try {
                                                    // An end record with no comment takes 22 bytes, so
                                                    // size minus 22 is the latest offset where it can
                                                    // start. A file shorter than 22 bytes cannot hold
                                                    // one and is rejected.
                                                    eocdOffset = zipFile.size() - 22;
                                                    if (eocdOffset < 0) {
                                                        String message = "not a zip: size=" + zipFile.size();
                                                        throw new IOException(message);
                                                    }
                                                    // A comment is at most 65535 bytes, so the scan
                                                    // stops 65536 bytes before the first candidate or at
                                                    // the start of the file. For a 70000-byte archive it
                                                    // runs from 69978 down to 4442; for a 100-byte
                                                    // archive, from 78 down to 0.
                                                    max = Math.max(eocdOffset - 65536, 0);
                                                } catch (Throwable error2) {
                                                    error1 = error2;
                                                    break l3;
                                                }
                                                // Search backwards for the end of central directory record.
                                                while (true) {
                                                    la.y_2 source;
                                                    try {
                                                        // Each attempt opens a fresh source at the current
                                                        // offset, and every outcome of the attempt closes it
                                                        // before the next offset is tried.
                                                        source = com.bumptech.glide.e_2.f(zipFile.f(eocdOffset));
                                                    } catch (Throwable error2) {
                                                        error1 = error2;
                                                        break;
                                                    }
                                                    long entryCount;
                                                    int commentLength;
                                                    ma.f_2 record;
                                                    l5:
                                                    {
                                                        try {
                                                            int signature = source.i();
                                                            // entryCount is set here because it later counts
                                                            // central directory entries. Every path that reaches
                                                            // that loop passes through this assignment.
                                                            entryCount = 0;
                                                            // 101010256 is the signature that begins the end
                                                            // record. Any other value means the record does not
                                                            // start at this offset, and the scan moves one byte
                                                            // earlier.
                                                            if (signature == 101010256) {
                                                                // Masking with 0xffff reads each 16-bit field as
                                                                // unsigned, so a raw -1 becomes 65535 instead of a
                                                                // negative count.
                                                                int diskNumber = source.p() & 0xffff;
                                                                int diskWithCentralDir = source.p() & 0xffff;
                                                                long entriesOnDisk = source.p() & 0xffff;
                                                                // Multi-disk archives are refused. The entry count
                                                                // on this disk must equal the total, and both disk
                                                                // numbers must be zero.
                                                                if (entriesOnDisk != (source.p() & 0xffff) || diskNumber != 0 || diskWithCentralDir != 0) {
                                                                    throw new IOException("unsupported zip: spanned");
                                                                }
                                                                // The four skipped bytes hold the central
                                                                // directory's size, which is not needed. The offset
                                                                // that follows is masked to an unsigned 32-bit value
                                                                // held in a long.
                                                                source.skip(4);
                                                                long centralDirOffset = source.i() & 0xffffffffL;
                                                                commentLength = source.p() & 0xffff;
                                                                // The record keeps the entry count, the directory
                                                                // offset and the comment length. The zip64 step may
                                                                // replace the first two.
                                                                record = new ma.f_2(entriesOnDisk, centralDirOffset, commentLength);
                                                                source.q(commentLength);
                                                                // Leaving l5 here ends the scan with record set. The
                                                                // source is still open and is closed right after the
                                                                // block.
                                                                break l5;
                                                            }
                                                        } catch (Throwable error2) {
                                                            // A read failure closes the source and carries the
                                                            // original error onward. It ends this jar outright
                                                            // and does not move on to the next offset.
                                                            try {
                                                                source.close();
                                                                throw error2;
                                                            } catch (Throwable error3) {
                                                                error1 = error3;
                                                                break;
                                                            }
                                                        }
                                                        try {
                                                            source.close();
                                                            // No signature at this offset: step back one byte
                                                            // and try again, failing once the offset drops below
                                                            // max.
                                                            eocdOffset += -1;
                                                            if (eocdOffset < max) {
                                                                throw new IOException("not a zip: end of central directory signature not found");
                                                            }
                                                            continue;
                                                        } catch (Throwable error2) {
                                                            error1 = error2;
                                                            break;
                                                        }
                                                    }
                                                    try {
                                                        source.close();
                                                    } catch (Throwable error2) {
                                                        error1 = error2;
                                                        break;
                                                    }
                                                    // A zip64 locator, if present, precedes the end record.
                                                    long locatorOffset = eocdOffset - 20;
                                                    noLocator:
                                                    {
                                                        // The 20-byte locator sits directly before the end
                                                        // record, so it is looked for only when there is
                                                        // room for it. With no room, the values from the end
                                                        // record stand.
                                                        if (locatorOffset > 0) {
                                                            locatorFailed:
                                                            {
                                                                la.y_2 locatorSource;
                                                                try {
                                                                    locatorSource = com.bumptech.glide.e_2.f(zipFile.f(locatorOffset));
                                                                } catch (Throwable error2) {
                                                                    error = error2;
                                                                    break locatorFailed;
                                                                }
                                                                Throwable error2;
                                                                l8:
                                                                {
                                                                    l9:
                                                                    {
                                                                        Throwable error3;
                                                                        l10:
                                                                        {
                                                                            la.y_2 zip64Source;
                                                                            try {
                                                                                // 117853008 is the locator's signature. On a
                                                                                // mismatch the archive is read as a plain zip, and
                                                                                // the locator source is only closed.
                                                                                if (locatorSource.i() != 117853008) {
                                                                                    break l9;
                                                                                }
                                                                                int diskWithZip64 = locatorSource.i();
                                                                                long zip64Offset = locatorSource.k();
                                                                                // The locator gives the disk that holds the zip64
                                                                                // record and the total disk count. Anything other
                                                                                // than disk 0 of 1 disk is refused as spanned.
                                                                                if (locatorSource.i() != 1 || diskWithZip64 != 0) {
                                                                                    throw new IOException("unsupported zip: spanned");
                                                                                }
                                                                                // The zip64 end record is read at the 64-bit offset
                                                                                // the locator gives.
                                                                                zip64Source = com.bumptech.glide.e_2.f(zipFile.f(zip64Offset));
                                                                            } catch (Throwable error4) {
                                                                                error3 = error4;
                                                                                break l10;
                                                                            }
                                                                            Throwable error4;
                                                                            l11:
                                                                            {
                                                                                try {
                                                                                    int signature64 = zip64Source.i();
                                                                                    if (signature64 != 101075792) {
                                                                                        String message = "bad zip: expected " + ma.b_2.c(101075792) + " but was " + ma.b_2.c(signature64);
                                                                                        throw new IOException(message);
                                                                                    }
                                                                                    // The 12 skipped bytes are the record's size and two
                                                                                    // version fields. Next come two disk numbers, the
                                                                                    // entry counts on this disk and in total, the
                                                                                    // directory size (skipped) and the directory's
                                                                                    // 64-bit offset.
                                                                                    zip64Source.skip(12);
                                                                                    int disk1 = zip64Source.i();
                                                                                    int disk2 = zip64Source.i();
                                                                                    long entriesOnDisk64 = zip64Source.k();
                                                                                    if (entriesOnDisk64 != zip64Source.k() || disk1 != 0 || disk2 != 0) {
                                                                                        throw new IOException("unsupported zip: spanned");
                                                                                    }
                                                                                    zip64Source.skip(8);
                                                                                    long centralDirOffset64 = zip64Source.k();
                                                                                    // The zip64 count and offset replace the end
                                                                                    // record's values, whose 16- and 32-bit fields
                                                                                    // cannot hold larger ones. The comment length still
                                                                                    // comes from the end record.
                                                                                    record = new ma.f_2(entriesOnDisk64, centralDirOffset64, commentLength);
                                                                                } catch (Throwable error5) {
                                                                                    // If closing also fails, both errors go to
                                                                                    // com.bumptech.glide.e_2.b. The read error stays the
                                                                                    // one carried on unless that call itself throws.
                                                                                    try {
                                                                                        zip64Source.close();
                                                                                    } catch (Throwable error6) {
                                                                                        try {
                                                                                            com.bumptech.glide.e_2.b(error5, error6);
                                                                                        } catch (Throwable error7) {
                                                                                            error3 = error7;
                                                                                            break l10;
                                                                                        }
                                                                                    }
                                                                                    error4 = error5;
                                                                                    break l11;
                                                                                }
                                                                                try {
                                                                                    zip64Source.close();
                                                                                    error4 = null;
                                                                                } catch (Throwable error5) {
                                                                                    error4 = error5;
                                                                                }
                                                                            }
                                                                            // error4 is null only when the zip64 record was read
                                                                            // and its source closed without error. In that case
                                                                            // l9 is left and the locator source is closed.
                                                                            if (error4 == null) {
                                                                                break l9;
                                                                            }
                                                                            try {
                                                                                throw error4;
                                                                            } catch (Throwable error5) {
                                                                                error3 = error5;
                                                                            }
                                                                        }
                                                                        try {
                                                                            locatorSource.close();
                                                                        } catch (Throwable error4) {
                                                                            try {
                                                                                com.bumptech.glide.e_2.b(error3, error4);
                                                                            } catch (Throwable error5) {
                                                                                error = error5;
                                                                                break locatorFailed;
                                                                            }
                                                                        }
                                                                        error2 = error3;
                                                                        break l8;
                                                                    }
                                                                    try {
                                                                        locatorSource.close();
                                                                        error2 = null;
                                                                    } catch (Throwable error3) {
                                                                        error2 = error3;
                                                                    }
                                                                }
                                                                // A locator pass without error, with or without
                                                                // zip64, continues to the central directory. Any
                                                                // error is stored in error and goes straight to
                                                                // closing the archive.
                                                                if (error2 == null) {
                                                                    break noLocator;
                                                                }
                                                                try {
                                                                    throw error2;
                                                                } catch (Throwable error3) {
                                                                    error = error3;
                                                                }
                                                            }
                                                            // Sends a locator failure directly to the archive
                                                            // close and rethrow.
                                                            break l2;
                                                        }
                                                    }
                                                    ArrayList entries;
                                                    la.y_2 centralSource;
                                                    try {
                                                        entries = new ArrayList();
                                                        // The central directory is read from record's
                                                        // offset, which comes from the zip64 record when one
                                                        // was found.
                                                        centralSource = com.bumptech.glide.e_2.f((zipFile.f(record.b)));
                                                    } catch (Throwable error2) {
                                                        error1 = error2;
                                                        break;
                                                    }
                                                    Throwable error2;
                                                    l12:
                                                    {
                                                        try {
                                                            long entryTotal = record.a;
                                                            // Reads entries one after another until the count
                                                            // held in record is reached, counting from the zero
                                                            // set earlier.
                                                            for (; entryCount < entryTotal; entryCount += 1) {
                                                                ma.j_2 entry = ma.b_2.d(centralSource);
                                                                // Every local header must start before the central
                                                                // directory. An offset at or past it is rejected,
                                                                // along with the whole jar.
                                                                if (entry.h >= record.b) {
                                                                    throw new IOException("bad zip: local file header offset >= central directory offset");
                                                                }
                                                                la.w_2 rootPath = ma.h.m;
                                                                boolean f = m6.d_2.f(entry.a);
                                                                // Entries for which m6.d_2.f(entry.a) returns false
                                                                // are read but left out of the index.
                                                                if (f) {
                                                                    entries.add(entry);
                                                                }
                                                            }
                                                        } catch (Throwable error3) {
                                                            Throwable error4 = error3;
                                                            try {
                                                                centralSource.close();
                                                            } catch (Throwable error5) {
                                                                try {
                                                                    com.bumptech.glide.e_2.b(error4, error5);
                                                                } catch (Throwable error6) {
                                                                    error1 = error6;
                                                                    break;
                                                                }
                                                            }
                                                            error2 = error4;
                                                            break l12;
                                                        }
                                                        try {
                                                            centralSource.close();
                                                            error2 = null;
                                                        } catch (Throwable error3) {
                                                            error2 = error3;
                                                        }
                                                    }
                                                    if (error2 == null) {
                                                        h0_2 zipSystem;
                                                        try {
                                                            // ma.b_2.b turns the kept entries into a map. h0_2
                                                            // wraps that map with the archive path and the outer
                                                            // file system, and from then on stands for the jar's
                                                            // contents.
                                                            LinkedHashMap map = ma.b_2.b(entries);
                                                            zipSystem = new h0_2(path, fileSystem, map);
                                                        } catch (Throwable error3) {
                                                            error1 = error3;
                                                            break;
                                                        }
                                                        try {
                                                            // On success the archive is closed here. A failure
                                                            // to close is swallowed, because the index is
                                                            // already built.
                                                            zipFile.close();
                                                        } catch (Throwable error3) {
                                                        }
                                                        la.w_2 rootPath = ma.h.m;
                                                        // The jar's root is ma.h.m inside the archive's file
                                                        // system, not a path on disk.
                                                        root = new o7.g_2(zipSystem, rootPath);
                                                        break jarRoot;
                                                    }
                                                    try {
                                                        throw error2;
                                                    } catch (Throwable error3) {
                                                        error1 = error3;
                                                        break;
                                                    }
                                                }
                                            }
                                            error = error1;
                                        }
                                        // Every failure in the jar parse arrives here with error
                                        // set. The archive is closed, a close failure is passed
                                        // with the error to com.bumptech.glide.e_2.b, and the
                                        // error is thrown, so one unreadable jar ends the whole
                                        // scan instead of being skipped.
                                        if (zipFile != null) {
                                            try {
                                                zipFile.close();
                                            } catch (Throwable error1) {
                                                com.bumptech.glide.e_2.b(error, error1);
                                            }
                                        }
                                        throw (error);
                                    }
                                }
                            }
                            if (root != null) {
                                jarRoots.add(root);
                            }
                        }
                        // Both lists go to p7.j_2.z0, directory roots first. An empty scan still
                        // returns that call's result for two empty lists.
                        return p7.j_2.z0(fileRoots, jarRoots);
                    }
                case 7:
                    {
                        // Creates the navigation controller for a NavHostFragment and sets it up
                        // in this order: lifecycle owner, view model store, navigators, saved
                        // state, then graph.
                        NavHostFragment fragment = (NavHostFragment) payload;
                        Context context = fragment.k();
                        // The fragment's context is required, so this branch can run only after
                        // the fragment is attached.
                        if (context == null) {
                            throw new IllegalStateException("NavController cannot be created before the fragment is attached");
                        }
                        q1.z_2 controller = new q1.z_2(context);
                        t1.i_2 navState = controller.b;
                        g2.a_2 onBackStackChanged = navState.q;
                        m0_2 provider = navState.r_3;
                        // Changing the lifecycle owner moves the back stack observer. It is
                        // removed from the old owner's lifecycle before being added to the
                        // fragment's, so it is never registered on both.
                        if (!fragment.equals(navState.m)) {
                            androidx.lifecycle.u_2 previousOwner = navState.m;
                            if (previousOwner != null) {
                                androidx.lifecycle.w_2 lifecycle = previousOwner.g();
                                if (lifecycle != null) {
                                    lifecycle.f(onBackStackChanged);
                                }
                            }
                            navState.m = fragment;
                            fragment.X.a(onBackStackChanged);
                        }
                        a1_2 viewModelStore = fragment.f();
                        // The store may change only while navState.f is empty. Once entries exist,
                        // a different store is refused, while passing the same store again is
                        // always accepted.
                        if (!Intrinsics.areEqual(navState.n, i9.b_2.k(viewModelStore))) {
                            if (!navState.f.isEmpty()) {
                                throw new IllegalStateException("ViewModelStore should be set before setGraph call");
                            }
                            navState.n = i9.b_2.k(viewModelStore);
                        }
                        Context context1 = fragment.M();
                        r0_2 childFragmentManager = fragment.j();
                        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
                        // Two navigators are registered, both built on the fragment's child
                        // fragment manager. The second one also takes the container id that its
                        // fragments are placed in.
                        provider.a(new s1.d_2(context1, childFragmentManager));
                        Context context2 = fragment.M();
                        r0_2 childFragmentManager1 = fragment.j();
                        Intrinsics.checkNotNullExpressionValue(childFragmentManager1, "getChildFragmentManager(...)");
                        int containerId = fragment.G;
                        // A container id of 0 or -1 means no container was set, so
                        // nav_host_fragment_container is used. For example, G = 0 gives
                        // R.id.nav_host_fragment_container, while G = 42 stays 42.
                        int resolvedContainerId = containerId == 0 || containerId == -1 ? R.id.nav_host_fragment_container : containerId;
                        provider.a(new s1.g_2(context2, childFragmentManager1, resolvedContainerId));
                        // bundle is null when nothing was saved under this key, and every restore
                        // step below is then skipped.
                        Bundle bundle = ((b3.b_2) fragment.b0.k).q("android-support-nav:fragment:navControllerState");
                        if (bundle != null) {
                            // The class loader is set before any nested value is read, so saved
                            // objects of the app's own classes can be unparcelled.
                            bundle.setClassLoader(context.getClassLoader());
                            LinkedHashMap backStackMap = navState.l;
                            Bundle navigatorState;
                            if (bundle.containsKey("android-support-nav:controller:navigatorState")) {
                                navigatorState = bundle.getBundle("android-support-nav:controller:navigatorState");
                                if (navigatorState == null) {
                                    // A key that is present but holds null ends in an exception,
                                    // from com.bumptech.glide.c_2.B or else from throw null. The
                                    // same rule applies to the later keys, so no partial state is
                                    // kept from such a bundle.
                                    com.bumptech.glide.c_2.B("android-support-nav:controller:navigatorState");
                                    throw null;
                                }
                            } else {
                                navigatorState = null;
                            }
                            navState.d = navigatorState;
                            navState.e = bundle.containsKey("android-support-nav:controller:backStack") ? (Bundle[]) a.a_2.m("android-support-nav:controller:backStack", bundle).toArray(new Bundle[0]) : null;
                            // The map of saved states is emptied first, so only the states
                            // restored below remain.
                            backStackMap.clear();
                            if (bundle.containsKey("android-support-nav:controller:backStackDestIds") && bundle.containsKey("android-support-nav:controller:backStackIds")) {
                                int[] destIds = bundle.getIntArray("android-support-nav:controller:backStackDestIds");
                                if (destIds == null) {
                                    com.bumptech.glide.c_2.B("android-support-nav:controller:backStackDestIds");
                                    throw null;
                                }
                                List idList = bundle.getStringArrayList("android-support-nav:controller:backStackIds");
                                if (idList == null) {
                                    com.bumptech.glide.c_2.B("android-support-nav:controller:backStackIds");
                                    throw null;
                                }
                                int index2 = 0;
                                // destIds and idList are paired by position, and an empty string
                                // stands for a missing id, which becomes null. For destIds [5, 7]
                                // and ids ["a", ""], k gets 5 to "a" and 7 to null. idList must be
                                // at least as long as destIds, or get throws.
                                for (int destId : destIds) {
                                    int next = index2 + 1;
                                    Integer integer = destId;
                                    navState.k.put(integer, !Intrinsics.areEqual(idList.get(index2), "") ? (String) idList.get(index2) : null);
                                    index2 = next;
                                }
                            }
                            if (bundle.containsKey("android-support-nav:controller:backStackStates")) {
                                ArrayList<String> stateIds = bundle.getStringArrayList("android-support-nav:controller:backStackStates");
                                if (stateIds == null) {
                                    com.bumptech.glide.c_2.B("android-support-nav:controller:backStackStates");
                                    throw null;
                                }
                                int stateCount = stateIds.size();
                                int index3 = 0;
                                while (index3 < stateCount) {
                                    Object item = stateIds.get(index3);
                                    index3++;
                                    String stateId = (String) item;
                                    // Each saved state id names a second key that holds its
                                    // bundles. Ids whose key is missing are skipped.
                                    String stateKey = "android-support-nav:controller:backStackStates:" + stateId;
                                    Intrinsics.checkNotNullParameter(stateKey, "key");
                                    if (bundle.containsKey(stateKey)) {
                                        ArrayList stateBundles = a.a_2.m("android-support-nav:controller:backStackStates:" + stateId, bundle);
                                        int stateBundleCount = stateBundles.size();
                                        // The deque is sized to the number of bundles and filled
                                        // in saved order, with each bundle wrapped in a q1.j_2.
                                        p7.h deque = new p7.h(stateBundleCount);
                                        int stateBundleCount1 = stateBundles.size();
                                        int index4 = 0;
                                        while (index4 < stateBundleCount1) {
                                            Object item1 = stateBundles.get(index4);
                                            index4++;
                                            Bundle stateBundle = (Bundle) item1;
                                            deque.addLast(new q1.j_2(stateBundle));
                                        }
                                        backStackMap.put(stateId, deque);
                                    }
                                }
                            }
                            boolean deepLinkHandled = bundle.getBoolean("android-support-nav:controller:deepLinkHandled", false);
                            Boolean deepLinkValue;
                            // Reading twice with opposite defaults tells an absent key from a
                            // stored false. Absent gives false then true, so the value is null;
                            // stored false gives false twice; stored true gives true. controller.e
                            // ends up as the stored value, or false when the key is absent.
                            if (!deepLinkHandled && bundle.getBoolean("android-support-nav:controller:deepLinkHandled", true)) {
                                deepLinkValue = null;
                            } else {
                                deepLinkValue = deepLinkHandled;
                            }
                            controller.e = deepLinkValue != null ? deepLinkValue.booleanValue() : false;
                        }
                        ((b3.b_2) fragment.b0.k).g0("android-support-nav:fragment:navControllerState", new g0_2(2, controller));
                        // A graph id saved earlier overwrites fragment.i0. Both keys read here are
                        // then given providers through g0, under the same names.
                        BaseBundle graphBundle = ((b3.b_2) fragment.b0.k).q("android-support-nav:fragment:graphId");
                        if (graphBundle != null) {
                            fragment.i0 = graphBundle.getInt("android-support-nav:fragment:graphId");
                        }
                        ((b3.b_2) fragment.b0.k).g0("android-support-nav:fragment:graphId", new g0_2(3, fragment));
                        // The saved graph id wins. The fragment's arguments and their start
                        // destination arguments are read only when that id is 0.
                        int graphId = fragment.i0;
                        o7.k_2 graphLazy = controller.h;
                        // The graph is set only after the saved navigator and back stack state are
                        // stored on navState and after the view model store check above.
                        if (graphId != 0) {
                            navState.q(((q1.a0_2) graphLazy.getValue()).b(graphId), null);
                        } else {
                            Bundle arguments = fragment.n;
                            int startGraphId;
                            if (arguments != null) {
                                startGraphId = arguments.getInt("android-support-nav:fragment:graphId");
                            } else {
                                startGraphId = 0;
                            }
                            Bundle startArgs = arguments != null ? arguments.getBundle("android-support-nav:fragment:startDestinationArgs") : null;
                            // With no graph id in saved state or arguments, no graph is set and
                            // the controller is returned without one.
                            if (startGraphId != 0) {
                                navState.q(((q1.a0_2) graphLazy.getValue()).b(startGraphId), startArgs);
                            }
                        }
                        return controller;
                    }
                case 8:
                    {
                        // A null pattern fails the check, and a non-null one becomes a q1.t_2 with
                        // its other two arguments null.
                        String uriPattern = (String) payload;
                        Intrinsics.checkNotNullParameter(uriPattern, "uriPattern");
                        return new q1.t_2(uriPattern, null, null);
                    }
                case 9:
                    {
                        // An SSLPeerUnverifiedException from the supplier turns into p7.p_2.i. Any
                        // other throwable goes to the outer catch.
                        Function0 supplier = (Function0) payload;
                        try {
                            if (false) {
                                throw (SSLPeerUnverifiedException) null;
                            } else {
                                return (List) supplier.invoke();
                            }
                        } catch (SSLPeerUnverifiedException e) {
                            return p_2.i;
                        }
                    }
                default:
                    // Every kind outside 0 to 9 lands here and returns payload cast to List.
                    return (List) payload;
            }
        } catch (Throwable thrown) {
            // rethrow never returns, so this throw is never reached; it only lets the catch end
            // with a throw statement.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged.
        // The declared RuntimeException is never produced.
        throw (T) thrown;
    }
}
