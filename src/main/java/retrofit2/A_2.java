/*
 * Builds the handler for a Retrofit service interface method: it parses the request annotations,
 * checks the return type, then passes both to HttpServiceMethod.
 */
package retrofit2;

import hints.Invoke;

import java.lang.reflect.Method;
import java.lang.reflect.Type;

abstract class A_2<T> {
  static <T> A_2<T> b(Retrofit config, Method method) {
    RequestFactory info = RequestFactory.parseAnnotations(config, method);

    // Rejects return types that contain a type variable or wildcard, such as List<?>, and rejects
    // void, before any HTTP adaptation.
    Type realReturnType = method.getGenericReturnType();
    if (Utils.hasUnresolvableType(realReturnType)) {
      throw Utils.methodError(
          method,
          "Method return type must not include a type variable or wildcard: %s",
          realReturnType);
    }
    if (realReturnType == void.class) {
      throw Utils.methodError(method, "Service methods cannot return void.");
    }

    return HttpServiceMethod.parseAnnotations(config, method, info);
  }

  @Invoke abstract T a(Object[] args);
}
