/*
 * Static wrappers over RenderNode and BlendModeColorFilter. Each helper makes one platform call,
 * and several bake in a fixed argument.
 */
package androidx.compose.ui.graphics;

import android.graphics.RenderNode;

public abstract class c_2 {
    /**
     * The color is a packed ARGB int, and the blend mode decides how it combines with what is
     * drawn beneath.
     */
    public static android.graphics.BlendModeColorFilter createBlendModeColorFilter(int i, android.graphics.BlendMode blendMode) {
        return new android.graphics.BlendModeColorFilter(i, blendMode);
    }

    public static RenderNode createRenderNode() {
        // Every node created here carries the same debug name, "graphicsLayer".
        return new RenderNode("graphicsLayer");
    }

    public static void disableClipToBounds(RenderNode renderNode) {
        // Always false, and no helper here sets bounds clipping back to true.
        renderNode.setClipToBounds(false);
    }

    public static void disableCompositingLayer(RenderNode renderNode) {
        // The null paint composites the layer without a custom Paint. enableCompositingLayer
        // differs only in passing true.
        renderNode.setUseCompositingLayer(false, null);
    }

    public static void disableOverlappingRendering(RenderNode renderNode) {
        // False tells the renderer the content has no overlapping draws, so alpha can be applied
        // without an offscreen buffer.
        renderNode.setHasOverlappingRendering(false);
    }

    public static void enableCompositingLayer(RenderNode renderNode) {
        renderNode.setUseCompositingLayer(true, null);
    }

    public static void enableOverlappingRendering(RenderNode renderNode) {
        renderNode.setHasOverlappingRendering(true);
    }

    public static void noop() {
    }

    public static void resetPivot(RenderNode renderNode) {
        // Clears any pivot set through setPivotX or setPivotY, returning rotation and scale to the
        // default centered pivot.
        renderNode.resetPivot();
    }

    public static void setAlpha(RenderNode renderNode, float f) {
        // Alpha runs from 0 for fully transparent to 1 for fully opaque.
        renderNode.setAlpha(f);
    }

    public static void setAmbientShadowColor(RenderNode renderNode, int i) {
        renderNode.setAmbientShadowColor(i);
    }

    public static void setCameraDistance(RenderNode renderNode, float f) {
        renderNode.setCameraDistance(f);
    }

    public static void setClipToOutline(RenderNode renderNode, boolean z) {
        renderNode.setClipToOutline(z);
    }

    public static void setElevation(RenderNode renderNode, float f) {
        renderNode.setElevation(f);
    }

    public static void setOutline(RenderNode renderNode, android.graphics.Outline outline) {
        renderNode.setOutline(outline);
    }

    public static void setPivotX(RenderNode renderNode, float f) {
        renderNode.setPivotX(f);
    }

    public static void setPivotY(RenderNode renderNode, float f) {
        renderNode.setPivotY(f);
    }

    public static void setRotationX(RenderNode renderNode, float f) {
        renderNode.setRotationX(f);
    }

    public static void setRotationY(RenderNode renderNode, float f) {
        renderNode.setRotationY(f);
    }

    public static void setScaleX(RenderNode renderNode, float f) {
        renderNode.setScaleX(f);
    }

    public static void setScaleY(RenderNode renderNode, float f) {
        renderNode.setScaleY(f);
    }

    public static void setTranslationX(RenderNode renderNode, float f) {
        renderNode.setTranslationX(f);
    }
}
