/*
 * Supplies one shared runtime instance of the SkipCallbackExecutor annotation and a helper that
 * adds it to an annotation array if it is missing.
 */
package retrofit2;

import java.lang.annotation.Annotation;

final class C_2 implements SkipCallbackExecutor {
  private static final SkipCallbackExecutor y0 = new C_2();

  static Annotation[] a(Annotation[] annotations) {
    if (Utils.isAnnotationPresent(annotations, SkipCallbackExecutor.class)) {
      return annotations; // Already present.
    }
    // The input is copied: two annotations become three, with y0 at index 0 and the originals at 1
    // and 2, and the input array is left unchanged.
    Annotation[] newAnnotations = new Annotation[annotations.length + 1];
    newAnnotations[0] = y0;
    System.arraycopy(annotations, 0, newAnnotations, 1, annotations.length);
    return newAnnotations;
  }

  @Override public Class<? extends Annotation> annotationType() {
    return SkipCallbackExecutor.class;
  }

  @Override public boolean equals(Object o) {
    return o instanceof SkipCallbackExecutor;
  }

  @Override public String toString() {
    return "@" + SkipCallbackExecutor.class.getName() + "()";
  }

  /**
   * Zero fits the Annotation hashCode rule for an annotation with no members.
   */
  @Override public int hashCode() {
    return 0;
  }
}
