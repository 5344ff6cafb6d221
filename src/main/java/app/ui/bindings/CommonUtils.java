/*
 * Groups unrelated static helpers with abstract members that subclasses implement. The helpers
 * cover integer ranges, running a Room block in a transaction, unwrapping generated injection
 * components, coroutine context elements and interception, tooltips and button drawables across
 * SDK levels, view-model lookup, certificate public-key pins, and string and country lookups.
 * buttonDrawableField and reflectionChecked are process-wide state used only by getButtonDrawable.
 */
package app.ui.bindings;

import app.download.g_2;

import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import androidx.lifecycle.ViewModelStore;

import app.component.GeneratedComponent;
import app.component.GeneratedComponentManager;

import b0.i_2;

import app.function.l_2;

import d8.j_2;
import d8.q_2;

import app.pokemon.u_2;

import f5.x_2;

import g.p_2;

import java.io.IOException;
import java.lang.reflect.Field;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.Locale;
import java.util.concurrent.RejectedExecutionException;

import k8.k_2;

import m.b3_2;
import m.d3_2;

import coroutines.d0_2;
import coroutines.w_2;

import q1.o_2;

import s7.e_2;
import s7.f_2;
import s7.h;

import y1.r_2;
import y1.s_2;

public abstract class CommonUtils {

    /**
     * Builds the inclusive range start..endExclusive-1 with step 1, e.g. (2, 5) gives 2..4; for
     * Integer.MIN_VALUE the subtraction would wrap to Integer.MAX_VALUE, so the constant l of
     * h8.c_2 is returned instead.
     */
    public static h8.c_2 createRange(int start, int endExclusive) {
        return (endExclusive <= Integer.MIN_VALUE ? h8.c_2.l : new h8.c_2(start, endExclusive - 1, 1));
    }

    // Runs the block in a Room transaction, reusing the transaction dispatcher already in the context.
    public static final Object runInTransaction(r_2 roomDatabase, l_2 block, u7.c_2 continuation) {
        final u_2 transactionBlock = new u_2(roomDatabase, block, null);

        final g_2 transactionLambda = new g_2(transactionBlock, null, 26);
        // When the context holds an s_2 element with a dispatcher, the block runs on that
        // dispatcher through d0_2.y and nothing is posted to the executor.
        final s_2 element = (s_2) continuation.d().J(s_2.k);

        e_2 transactionDispatcher = null;
        if (element != null) {
            transactionDispatcher = element.i;
        }

        if (transactionDispatcher != null) {
            return d0_2.y(transactionDispatcher, transactionLambda, continuation);
        }

        h coroutineContext;
        coroutineContext = continuation.d();

        // Otherwise a cancellable continuation over the intercepted continuation is created and
        // handed, with the context, database and block, to a task on the database's executor; its
        // u result is returned.
        final m8.l_2 cancellableContinuationImpl = new m8.l_2(1, asInterceptedContinuation(continuation));
        cancellableContinuationImpl.v();

        try {
            final p_2 executor = roomDatabase.d;
            if (executor == null) {
                j_2.k("internalTransactionExecutor");
                // throw null raises a NullPointerException should j_2.k return normally.
                throw null;
            }

            executor.execute(new l.d_2(coroutineContext, cancellableContinuationImpl, roomDatabase, transactionLambda));
        } catch (RejectedExecutionException e) {
            // A rejected submission is not thrown to the caller but handed to the continuation as
            // an IllegalStateException wrapping the rejection.
            cancellableContinuationImpl.q(new IllegalStateException("Unable to acquire a thread to perform the database transaction.", e));
        }

        Object result = cancellableContinuationImpl.u();

        return result;
    }

    public abstract Object getViewModel(d8.e_2 type);

    public abstract InputFilter[] normalizeFilters(InputFilter[] filters);

    public abstract void reportError(Throwable error);

    public abstract void setCancellable(boolean cancellable);

    public abstract void setPending(boolean pending);

    public abstract void setSpacing(x_2 items, float wordSpacing, float lineSpacing);

    public abstract void setViewModelProvider(i_2 viewModelProvider);

    public abstract CommonUtils putInstance(d8.e_2 type, Object instance);

    /**
     * Checks in order: a non-null transform's output wins; then null or a CharSequence is appended
     * as is, with StringBuilder writing null as "null"; then a Character as one char; anything
     * else through toString.
     */
    public static void appendElement(StringBuilder builder, Object element, l_2 transform) throws IOException {
        if (transform != null) {
            ((Appendable) builder).append((CharSequence) transform.j(element));
            return;
        }
        if (element == null ? true : element instanceof CharSequence) {
            ((Appendable) builder).append((CharSequence) element);
            return;
        }
        if (element instanceof Character) {
            ((Appendable) builder).append(((Character) element).charValue());
            return;
        }
        ((Appendable) builder).append((CharSequence) element.toString());
    }

    /**
     * Limits current to plus or minus 4611686018427387903; e.g. Long.MAX_VALUE becomes
     * 4611686018427387903 and 5 stays 5.
     */
    public static long clampToSafeLong(final long current) {
        return Math.max(-4611686018427387903L, Math.min(4611686018427387903L, current));
    }

    // True when current equals other, or is other wrapped in one pair of outer parentheses.
    public static final boolean isWrappedMatch(final String current, final String other) {
        j_2.e(current, "current");
        if (current.equals(other)) {
            return true;
        }

        // An empty current gets here only when other is not empty, and yields false.
        if (current.length() != 0) {
            int depth = 0;
            int index = 0;
            for (int fromIndex = 0; fromIndex < current.length(); ++fromIndex, ++index) {
                final char currentChar = current.charAt(fromIndex);
                // index always equals fromIndex, so any string not starting with '(' is rejected.
                if (index == 0 && currentChar != '(') {
                    return false;
                }

                if (currentChar == '(') {
                    ++depth;
                }
                else if (currentChar == ')' && --depth == 0 && index != current.length() - 1) {
                    // A ')' that returns depth to zero before the last character closes the first
                    // group early, as in "(a)(b)", so the string is not one wrapped group.
                    return false;
                }
            }

            // Zero depth here means the parentheses balance and the first one closes last; e.g.
            // "(x)" against "x" compares the inner "x" after it passes through k_2.f0, while
            // "((a)" ends at depth 1 and is rejected.
            if (depth == 0) {
                final String substring = current.substring(1, current.length() - 1);
                j_2.d(substring, "substring(...)");
                return j_2.a(k_2.f0(substring).toString(), other);
            }

            return false;
        }

        return false;
    }

    public static final String joinCollectionValues(final Collection collection) {
        j_2.e(collection, "collection");
        String string;
        // An empty collection yields " }"; otherwise the elements are joined by p7.j_2.t0 with
        // ",\n" and "\n" arguments, passed through k8.l_2.C and followed by "},".
        if (!collection.isEmpty()) {
            final StringBuilder sb = new StringBuilder();
            final String joined = p7.j_2.t0(collection, ",\n", "\n", "\n", null, 56);

            sb.append(k8.l_2.C(joined));
            sb.append("},");
            string = sb.toString();
        }
        else {
            string = " }";
        }

        return string;
    }

    /**
     * Recurses through managers until a GeneratedComponent appears, then casts it with Class.cast,
     * which throws ClassCastException if it is not a componentClass. A holder that is neither
     * throws IllegalStateException naming its class; a null holder fails with NullPointerException
     * on getClass while that message is built.
     */
    public static Object unwrapComponent(Class componentClass, Object holder) {

        if (holder instanceof GeneratedComponent) {
            return componentClass.cast(holder);
        }
        if (!(holder instanceof GeneratedComponentManager)) {
            final StringBuilder sb = new StringBuilder();
            sb.append("Given component holder ");
            sb.append(holder.getClass());
            sb.append(" does not implement ");
            sb.append(GeneratedComponent.class);
            sb.append(" or ");
            sb.append(GeneratedComponentManager.class);
            throw new IllegalStateException(sb.toString());
        }

        return unwrapComponent(componentClass, ((GeneratedComponentManager) holder).generatedComponent());
    }

    public static f_2 getElementForKey(final f_2 element, final s7.g_2 key) {
        j_2.e(key, "key");
        if (j_2.a(element.getKey(), key)) {
            return element;
        }

        return null;
    }

    public static h minusKey(final f_2 element, final s7.g_2 key) {
        j_2.e(key, "key");
        // A key that j_2.a matches yields s7.i_2.i; any other key leaves element as the result.
        return j_2.a(element.getKey(), key) ? s7.i_2.i : element;
    }

    public static h plusContext(final f_2 element, h context) {
        j_2.e(context, "context");
        // When context is s7.i_2.i the element alone is the result; otherwise the result of
        // context.z with element and an m8.u_2 built from 8.
        if (context == s7.i_2.i) {
            return element;
        }
        return (h) context.z(element, new m8.u_2(8));
    }

    public static void setTooltipText(View view, CharSequence tooltipText) {
        // SDK 26 and later hand the text to b3_2.a; older levels manage d3_2 instances here.
        if (Build.VERSION.SDK_INT >= 26) {
            b3_2.a(view, tooltipText);
            return;
        }
        d3_2 tooltip = d3_2.s;
        if (tooltip != null && tooltip.i == view) {
            d3_2.b(null);
        }
        // Empty or null text also dismisses a t instance anchored to this view and turns off the
        // view's long-click and hover listeners.
        if (TextUtils.isEmpty(tooltipText)) {
            d3_2 hoverTooltip = d3_2.t;
            if (hoverTooltip != null && hoverTooltip.i == view) {
                hoverTooltip.a();
            }
            view.setOnLongClickListener(null);
            view.setLongClickable(false);
            view.setOnHoverListener(null);
            return;
        }
        new d3_2(view, tooltipText);
    }

    /**
     * Looked up at most once, since reflectionChecked is set even when the lookup fails; after a
     * failed read it is set to null, so later calls return null without retrying.
     */
    public static Field buttonDrawableField;
    public static boolean reflectionChecked;
    public static final int DEFAULT_VALUE = 0;

    public static Drawable getButtonDrawable(CompoundButton button) {
        if (Build.VERSION.SDK_INT >= 23) {
            return e0.a_2.b(button);
        }

        if (!reflectionChecked) {
            try {
                buttonDrawableField = CompoundButton.class.getDeclaredField("mButtonDrawable");
                buttonDrawableField.setAccessible(true);
            } catch (NoSuchFieldException e) {
                Log.i("CompoundButtonCompat", "Failed to retrieve mButtonDrawable field", e);
            }
            reflectionChecked = true;
        }

        if (buttonDrawableField != null) {
            try {
                return (Drawable) buttonDrawableField.get(button);
            } catch (IllegalAccessException e) {
                Log.i("CompoundButtonCompat", "Failed to get button drawable via reflection", e);
                buttonDrawableField = null;
            }
        }

        return null;
    }

    public static o_2 obtainViewModel(ViewModelStore store) {
        h7.d_2 factory = q1.p_2.a;
        n1.a_2 extras = n1.a_2.b;
        j_2.e(factory, "factory");
        j_2.e(extras, "extras");
        i_2 provider = new i_2(store, factory, extras);
        d8.e_2 modelClass = q_2.a(o_2.class);
        String className = modelClass.b();
        // A null name from modelClass.b() is rejected before any lookup.
        if (className == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key is the prefix androidx's ViewModelProvider uses for lookups by class plus the
        // class name, so each store holds one o_2 under it.
        return (o_2) provider.o(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className));
    }

    public static s7.c_2 asInterceptedContinuation(s7.c_2 continuation) {
        j_2.e(continuation, "<this>");
        // Only a u7.c_2 is intercepted; any other continuation is returned unchanged. The result
        // is cached in its k field, so a second call returns the same object.
        u7.c_2 continuationImpl = (continuation instanceof u7.c_2) ? (u7.c_2) continuation : null;

        if (continuationImpl != null) {
            continuation = continuationImpl.k;
            if (continuation == null) {
                e_2 interceptor = (e_2) continuationImpl.d().J(s7.d_2.i);
                s7.c_2 intercepted;
                // With an interceptor under s7.d_2.i in the context, the continuation is wrapped
                // in an r8.g_2 with it cast to w_2; without one it stands for itself.
                if (interceptor != null) {
                    w_2 dispatcher = (w_2) interceptor;
                    intercepted = new r8.g_2(dispatcher, continuationImpl);
                } else {
                    intercepted = continuationImpl;
                }

                continuationImpl.k = intercepted;
                return intercepted;
            }
        }

        return continuation;
    }

    public static j2.c_2 getOrCreateCache(u6.c_2 refHolder, SQLiteDatabase database) {
        j_2.e(refHolder, "refHolder");
        j2.c_2 cache = (j2.c_2) refHolder.j;
        // The cached j2.c_2 is reused only when it was built for an equal database; otherwise a
        // new one replaces it in refHolder.j.
        if (cache != null && cache.i.equals(database)) {
            return cache;
        }

        // Database changed or cache is empty.
        cache = new j2.c_2(database);
        refHolder.j = cache;
        return cache;
    }

    // False only for UTF-8 continuation bytes.
    public static boolean isUtf8LeadByte(final byte value) {
        // Bytes are signed, so continuation bytes 0x80 to 0xBF are -128 to -65; e.g. 0xC3 is -61
        // and passes, 0xA9 is -87 and fails, and any ASCII byte passes.
        return value > -65;
    }

    public static final String getCountryCode(String countryName) {
        j_2.e(countryName, "countryName");

        String[] countryArray = Locale.getISOCountries();
        j_2.d(countryArray, "getISOCountries(...)");
        // Compares each ISO code's display name in the default locale with countryName through
        // k8.r_2.G with true; the first match wins, and no match returns an empty string.
        for (String code : countryArray) {
            if (k8.r_2.G(new Locale("", code).getDisplayCountry(), countryName, true)) {
                j_2.b(code);
                return code;
            }
        }

        return "";
    }

    // Maps a single-bit type flag to its bit index.
    public static int flagToIndex(int type) {
        // Accepts only the ten powers of two from 1 to 512; e.g. 64 gives 6, while 0, 3 or 1024
        // throw IllegalArgumentException.
        switch (type) {
            case 1:
                return 0;
            case 2:
                return 1;
            case 4:
                return 2;
            case 8:
                return 3;
            case 16:
                return 4;
            case 32:
                return 5;
            case 64:
                return 6;
            case 128:
                return 7;
            case 256:
                return 8;
            case 512:
                return 9;
            default:
                throw new IllegalArgumentException(
                        a8.a_2.i(type, "type needs to be >= FIRST and <= LAST, type="));
        }
    }

    // Builds the "sha256/" pin of the certificate's public key.
    public static String pinForCertificate(X509Certificate certificate) throws NoSuchAlgorithmException {
        // getEncoded gives the public key's X.509 encoding, so the pin covers the key rather than
        // the whole certificate.
        byte[] encoded = certificate.getPublicKey().getEncoded();
        j_2.d(encoded, "getEncoded(...)");
        int length = encoded.length;
        com.bumptech.glide.d_2.g(encoded.length, 0, length);
        byte[] keyBytes = p7.i_2.I(encoded, 0, length);
        la.i_2 publicKey = new la.i_2(keyBytes);
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        // The digest covers the first publicKey.c() bytes of keyBytes, and the hash is rendered
        // through la.i_2.a after the prefix.
        digest.update(keyBytes, 0, publicKey.c());
        byte[] hash = digest.digest();
        j_2.b(hash);
        return "sha256/" + new la.i_2(hash).a();
    }

    public static h8.a_2 withStep(h8.c_2 range, int step) {
        j_2.e(range, "<this>");
        // Zero or negative steps throw; the new step keeps the direction of the old one, e.g. a
        // range with k of -1 and step 3 gives -3, while k of 1 gives 3.
        if (step <= 0) {
            throw new IllegalArgumentException("Step must be positive, was: " + step + ".");
        }
        int first = range.i;
        int last = range.j;
        int newStep = range.k <= 0 ? -step : step;
        return new h8.a_2(first, last, newStep);
    }
}
