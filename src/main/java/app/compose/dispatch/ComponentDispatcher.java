/*
 * Packs many small callbacks into one final class: the int kind, fixed at construction, selects
 * which branch each interface method runs, and any value a switch does not list falls to that
 * method's default branch. The Function path decodes media Format and TrackSelectionOverride
 * objects from Bundles. The Easing and DoubleFunction paths compute animation and colour curves,
 * and the ComponentFactory path hands a Firebase ComponentContainer to a registrar. Case 17 of
 * apply builds a new instance with kind 16 to decode each nested Format, so those two branches
 * must stay in step.
 */
package app.compose.dispatch;

import android.os.Bundle;

import androidx.compose.animation.core.CubicBezierEasing;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingFunctionsKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextInclusionStrategy;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.media3.common.ColorInfo;
import androidx.media3.common.DrmInitData;
import androidx.media3.common.Format;
import androidx.media3.common.Label;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.text.Cue;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.BundleCollectionUtil;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;

import com.google.android.datatransport.Transformer;
import com.google.common.base.Function;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Ordering;
import com.google.common.primitives.Ints;
import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.perf.FirebasePerfRegistrar;

import java.util.ArrayList;
import java.util.List;

import okhttp3.EventListener;

public final class ComponentDispatcher implements ComponentFactory, Transformer, EventListener.Factory, Easing, DoubleFunction, TextInclusionStrategy, VisualTransformation, Function, ListenerSet.Event {
    /**
     * Every switch below reads this, and it never changes after construction. Because default
     * branches catch unlisted values, a kind meant for one interface still returns a result from
     * the others: kind 16 passed to e(), for example, builds the performance component.
     */
    public final int kind;

    /**
     * Plain constructor for the kind-driven variants, including the kind 16 instance that case 17
     * of apply creates for each nested Format bundle.
     */
    public ComponentDispatcher(int i) {
        this.kind = i;
    }

    // The analytics event arguments are not retained; only the variant is stored.
    public ComponentDispatcher(int i, long l, AnalyticsListener.EventTime eventTime) {
        this.kind = 19;
    }

    public ComponentDispatcher(AnalyticsListener.EventTime eventTime) {
        this.kind = 27;
    }

    /**
     * Takes its kind from the last argument, so one constructor serves several load-event
     * variants.
     */
    public ComponentDispatcher(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int i) {
        this.kind = i;
    }

    public ComponentDispatcher(AnalyticsListener.EventTime eventTime, Object obj, int i) {
        this.kind = i;
    }

    /**
     * Stores 29 whatever the int argument holds, and since invoke lists no case 29, such an
     * instance always reaches invoke's default branch.
     */
    public ComponentDispatcher(AnalyticsListener.EventTime eventTime, boolean z, int i) {
        this.kind = 29;
    }

    @Override // androidx.compose.ui.text.input.VisualTransformation
    public final TransformedText a(AnnotatedString annotatedString) {
        // Returns the given text itself, wrapped with the shared offset mapping from
        // OffsetMapping.Companion, so no characters are added or removed.
        return new TransformedText(annotatedString, OffsetMapping.Companion.a);
    }

    @Override // com.google.common.base.Function
    public final Object apply(Object obj) {
        // Each branch casts obj to the type it expects, so an argument of the wrong type fails
        // with ClassCastException before any work is done.
        switch (this.kind) {
            case 4:
                // Only a cast; the same array object is returned.
                return (byte[]) obj;
            case 15:
                Label label = (Label) obj;
                Format format = Format.Q;
                // Joins the label's two fields with a colon and a space, so fields "en" and
                // "Hello" give "en: Hello".
                return label.a + ": " + label.b;
            case 16:
                Bundle bundle = (Bundle) obj;
                Format format2 = Format.Q;
                Format.Builder builder = new Format.Builder();
                if (bundle != null) {
                    // The class loader is set before the parcelable reads below so the Bundle can
                    // resolve parcelled classes such as DrmInitData and nested Bundles.
                    bundle.setClassLoader(BundleCollectionUtil.class.getClassLoader());
                }
                String string = bundle.getString(Format.R);
                // Each missing key falls back to the matching field of the default Format.Q, so
                // absent keys keep that default's values rather than becoming zero or null.
                Format format3 = Format.Q;
                String str = format3.a;
                if (string == null) {
                    string = str;
                }
                builder.a = string;
                String string2 = bundle.getString(Format.S);
                String str2 = format3.b;
                if (string2 == null) {
                    string2 = str2;
                }
                builder.b = string2;
                // Labels arrive as a list of nested bundles. A missing list gives an empty
                // ImmutableList, while a null entry or an entry without a value makes getClass
                // throw NullPointerException; a missing language is allowed.
                List parcelableArrayList = bundle.getParcelableArrayList(Format.w0);
                ImmutableList labels;
                if (parcelableArrayList == null) {
                    labels = ImmutableList.t();
                } else {
                    ImmutableList.Builder labelsBuilder = ImmutableList.o();
                    for (int j = 0; j < parcelableArrayList.size(); j++) {
                        Bundle labelBundle = (Bundle) parcelableArrayList.get(j);
                        labelBundle.getClass();
                        String language = labelBundle.getString(Label.c);
                        String value = labelBundle.getString(Label.d);
                        value.getClass();
                        labelsBuilder.h(new Label(language, value));
                    }
                    labels = labelsBuilder.j();
                }
                builder.c = ImmutableList.q(labels);
                String string3 = bundle.getString(Format.T);
                String str3 = format3.d;
                if (string3 == null) {
                    string3 = str3;
                }
                builder.d = string3;
                int i = format3.e;
                builder.e = bundle.getInt(Format.U, i);
                builder.f = bundle.getInt(Format.V, format3.f);
                builder.g = bundle.getInt(Format.x0, format3.g);
                builder.h = bundle.getInt(Format.W, format3.h);
                builder.i = bundle.getInt(Format.X, format3.i);
                String string4 = bundle.getString(Format.Y);
                String str4 = format3.k;
                if (string4 == null) {
                    string4 = str4;
                }
                builder.j = string4;
                String string5 = bundle.getString(Format.Z);
                String str5 = format3.m;
                if (string5 == null) {
                    string5 = str5;
                }
                builder.l = MimeTypes.o(string5);
                String string6 = bundle.getString(Format.a0);
                String str6 = format3.n;
                if (string6 == null) {
                    string6 = str6;
                }
                builder.m = MimeTypes.o(string6);
                builder.n = bundle.getInt(Format.b0, format3.o);
                // Each initialization data array sits under its own key: the base key, an
                // underscore and the index in base 36. Reading stops at the first missing index,
                // so a gap hides every later entry. Index 10, for example, is looked up under the
                // suffix "_a".
                ArrayList arrayList = new ArrayList();
                int i2 = 0;
                while (true) {
                    byte[] byteArray = bundle.getByteArray(Format.c0 + "_" + Integer.toString(i2, 36));
                    if (byteArray == null) {
                        break;
                    }
                    arrayList.add(byteArray);
                    i2++;
                }
                builder.p = arrayList;
                // Has no fallback: an absent key leaves the DRM data null.
                builder.q = (DrmInitData) bundle.getParcelable(Format.d0);
                builder.r = bundle.getLong(Format.e0, format3.s);
                builder.t = bundle.getInt(Format.f0, format3.u);
                builder.u = bundle.getInt(Format.g0, format3.v);
                builder.v = bundle.getInt(Format.z0, format3.w);
                builder.w = bundle.getInt(Format.A0, format3.x);
                builder.x = bundle.getFloat(Format.h0, format3.y);
                builder.y = bundle.getInt(Format.i0, format3.z);
                builder.z = bundle.getFloat(Format.j0, format3.A);
                // Also read without a default, so a missing key gives null.
                builder.A = bundle.getByteArray(Format.k0);
                builder.B = bundle.getInt(Format.l0, format3.C_2);
                builder.D = bundle.getInt(Format.y0, format3.E);
                // Colour info is optional. When the nested bundle exists, each missing int becomes
                // -1; when it is absent, builder.C is left unset.
                Bundle bundle2 = bundle.getBundle(Format.m0);
                if (bundle2 != null) {
                    int i3 = bundle2.getInt(ColorInfo.i, -1);
                    int i4 = bundle2.getInt(ColorInfo.j, -1);
                    int i5 = bundle2.getInt(ColorInfo.k, -1);
                    byte[] byteArray2 = bundle2.getByteArray(ColorInfo.l);
                    builder.C = new ColorInfo(i3, i4, i5, bundle2.getInt(ColorInfo.m, -1), bundle2.getInt(ColorInfo.n, -1), byteArray2);
                }
                builder.E = bundle.getInt(Format.n0, format3.F);
                builder.F = bundle.getInt(Format.o0, format3.G);
                builder.G = bundle.getInt(Format.p0, format3.H);
                builder.H = bundle.getInt(Format.q0, format3.I);
                builder.I = bundle.getInt(Format.r0, format3.J);
                builder.J = bundle.getInt(Format.s0, format3.K);
                builder.L = bundle.getInt(Format.u0, format3.M);
                builder.M = bundle.getInt(Format.v0, format3.N);
                builder.N = bundle.getInt(Format.t0, format3.O);
                return new Format(builder);
            case 17:
                Bundle bundle3 = (Bundle) obj;
                // Both the nested track group bundle and the index array are required, and the
                // getClass calls turn either missing value into a NullPointerException.
                Bundle bundle4 = bundle3.getBundle(TrackSelectionOverride.c);
                bundle4.getClass();
                ArrayList parcelableArrayList2 = bundle4.getParcelableArrayList(TrackGroup.f);
                // Decodes each nested format with a fresh kind-16 instance. Without a format list
                // the group is built with no formats, and a missing id becomes the empty string.
                TrackGroup trackGroup = new TrackGroup(bundle4.getString(TrackGroup.g, ""), (Format[]) (parcelableArrayList2 == null ? ImmutableList.t() : BundleCollectionUtil.a(new ComponentDispatcher(16), parcelableArrayList2)).toArray(new Format[0]));
                int[] trackIndices = bundle3.getIntArray(TrackSelectionOverride.d);
                trackIndices.getClass();
                return new TrackSelectionOverride(trackGroup, Ints.a(trackIndices));
            default:
                // Every kind not listed above treats obj as a Cue and returns its field r.
                Cue cue = (Cue) obj;
                Ordering ordering = CueGroup.b;
                return cue.r;
        }
    }

    @Override // androidx.compose.ui.text.TextInclusionStrategy
    public final boolean b(Rect rect, Rect rect2) {
        // Kind 12 delegates to rect.j(rect2); every other kind passes the value of rect.c() to
        // rect2.a.
        switch (this.kind) {
            case 12:
                return rect.j(rect2);
            default:
                return rect2.a(rect.c());
        }
    }

    @Override // androidx.compose.animation.core.Easing
    public final float c(float f) {
        switch (this.kind) {
            case 7:
                CubicBezierEasing cubicBezierEasing = EasingFunctionsKt.a;
                // Four parabolic pieces, each scaled by 7.5625 and lifted by a growing offset, so
                // the curve rises in bounces. For f = 0.5 the second piece gives f2 ≈ -0.04545,
                // and 7.5625 × 0.002066 ≈ 0.015625, plus 0.75, gives 0.765625.
                if (f < 0.36363637f) {
                    return 7.5625f * f * f;
                }
                if (f < 0.72727275f) {
                    float f2 = f - 0.54545456f;
                    return (f2 * 7.5625f * f2) + 0.75f;
                } else if (f < 0.90909094f) {
                    float f3 = f - 0.8181818f;
                    return (f3 * 7.5625f * f3) + 0.9375f;
                } else {
                    // At f = 1, f4 ≈ 0.04545 gives 0.015625 + 0.984375 = 1, so the curve ends
                    // exactly on 1.
                    float f4 = f - 0.95454544f;
                    return (f4 * 7.5625f * f4) + 0.984375f;
                }
            default:
                // Every other kind is linear and returns the input unchanged.
                CubicBezierEasing cubicBezierEasing2 = EasingKt.a;
                return f;
        }
    }

    @Override // androidx.compose.ui.graphics.colorspace.DoubleFunction
    public final double d(double d) {
        switch (this.kind) {
            // Below the threshold the magnitude is divided by 0.0774, so 0.001 gives ≈ 0.01292.
            // Above it, a 1/2.4 power is taken, then offset and scaled.
            case 9:
                float[] fArr = ColorSpaces.a;
                // The curve works on the magnitude and copySign restores the sign, so negative
                // inputs mirror positive ones instead of giving NaN from pow.
                double abs = d < 0.0d ? -d : d;
                return Math.copySign(abs >= 0.0031308049535603718d ? (Math.pow(abs, 0.4166666666666667d) - 0.05213270142180095d) / 0.9478672985781991d : abs / 0.07739938080495357d, d);
            case 10:
                float[] fArr2 = ColorSpaces.a;
                double abs2 = d < 0.0d ? -d : d;
                // Inverse of kind 9: a 2.4 power above 0.04045 and a linear scale below it. For d
                // = -0.5, abs is 0.5, 0.94787 × 0.5 + 0.05213 ≈ 0.52607, raised to 2.4 this is ≈
                // 0.214, and copySign returns ≈ -0.214.
                return Math.copySign(abs2 >= 0.04045d ? Math.pow((0.9478672985781991d * abs2) + 0.05213270142180095d, 2.4d) : abs2 * 0.07739938080495357d, d);
            default:
                // Any other kind passes the value through unchanged.
                return d;
        }
    }

    @Override // com.google.firebase.components.ComponentFactory
    public final Object e(ComponentContainer componentContainer) {
        // Kinds 0 to 3 pick a registrar method, and every other kind, not only 4, builds through
        // FirebasePerfRegistrar.
        switch (this.kind) {
            case 0:
                return AbtRegistrar.a(componentContainer);
            case 1:
                return TransportRegistrar.c(componentContainer);
            case 2:
                return TransportRegistrar.b(componentContainer);
            case 3:
                return TransportRegistrar.a(componentContainer);
            default:
                return FirebasePerfRegistrar.a(componentContainer);
        }
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // Every branch, default included, only null-checks the listener through getClass and calls
        // nothing on it. A null listener therefore throws NullPointerException, and a non-null one
        // is left untouched.
        switch (this.kind) {
            case 19:
                ((AnalyticsListener) obj).getClass();
                return;
            case 20:
                ((AnalyticsListener) obj).getClass();
                return;
            case 21:
                ((AnalyticsListener) obj).getClass();
                return;
            case 22:
                ((AnalyticsListener) obj).getClass();
                return;
            case 23:
                ((AnalyticsListener) obj).getClass();
                return;
            case 24:
                ((AnalyticsListener) obj).getClass();
                return;
            case 25:
                ((AnalyticsListener) obj).getClass();
                return;
            case 26:
                ((AnalyticsListener) obj).getClass();
                return;
            case 27:
                ((AnalyticsListener) obj).getClass();
                return;
            case 28:
                ((AnalyticsListener) obj).getClass();
                return;
            default:
                ((AnalyticsListener) obj).getClass();
                return;
        }
    }
}
