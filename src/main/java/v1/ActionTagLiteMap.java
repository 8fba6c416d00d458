/*
 * Resolves protobuf wire numbers to Beagle.ActionTag values by delegating to ActionTag.forNumber.
 */
package v1;

import com.google.protobuf.Internal;

class ActionTagLiteMap implements Internal.EnumLiteMap<Beagle.ActionTag> {
  @Override
  public Beagle.ActionTag findValueByNumber(int i) {
    return Beagle.ActionTag.forNumber(i);
  }
}
