/*
 * Models a user profile response: four required strings plus a Billing object, and a helper that
 * decides whether the e-mail holds a real value. The public constructor rejects null for every
 * field. The constructor that takes seen instead checks a bit mask, so any absent element raises
 * MissingFieldException naming it. $serializer.deserializeValue reads elements by index and hands
 * element 4 to Billing's own serializer; write$Self writes all five in the same order when
 * encoding. The descriptor, childSerializers, the switch cases, the mask bits and write$Self must
 * all agree on the order username, firstName, lastName, email, billing.
 */
package life.com.by.tvplus.server.api.models.profile;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import unnamed.PatchNotSupported;

@Keep
public final class ProfileResponse {
    public static final Companion Companion = new Companion(null);

    private final String username;
    private final String firstName;
    private final String lastName;
    private final String email;
    private final Billing billing;

    public ProfileResponse(String username, String firstName,
                           String lastName, String email, Billing billing) {
        // Each check fails at once with an exception naming the parameter, before any field is
        // assigned.
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(billing, "billing");
        this.username = username;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.billing = billing;
    }

    public final Billing getBilling() {
        return this.billing;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final String getUsername() {
        return this.username;
    }

    // The server may send the literal text "null" instead of a missing e-mail.
    public final boolean isEmailPresented() {
        // Empty text and the exact text null both count as absent. The comparison is
        // case-sensitive, so "NULL" returns true. Worked cases: "" gives false, "null" gives
        // false, "x" gives true.
        if ((this.email.length() <= 0) || Intrinsics.areEqual(this.email, "null")) {
            return false;
        }
        return true;
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(
                    "life.com.by.tvplus.server.api.models.profile.ProfileResponse", INSTANCE, 5);
            serialDescriptor.addElement("username", false);
            serialDescriptor.addElement("firstName", false);
            serialDescriptor.addElement("lastName", false);
            serialDescriptor.addElement("email", false);
            // Indices 0 to 4 follow this addElement order. The false marks each element as
            // required, and the mask checks in the constructor taking seen enforce that.
            serialDescriptor.addElement("billing", false);
            descriptor = serialDescriptor;
        }

        @Override
        public KSerializer[] childSerializers() {
            KSerializer[] serializers = new KSerializer[5];
            // The same string serializer instance fills slots 0 to 3.
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            serializers[0] = stringSerializer;
            serializers[1] = stringSerializer;
            serializers[2] = stringSerializer;
            serializers[3] = stringSerializer;
            // Slot 4 uses Billing's serializer, the same one deserializeValue and write$Self use
            // for element 4.
            serializers[4] = Billing.Companion.serializer();
            return serializers;
        }

        public Object deserialize(Decoder decoder) {
            return deserializeValue(decoder);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public Object patch(Decoder decoder, Object old) {
            return patch(decoder, (ProfileResponse) old);
        }

        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (ProfileResponse) value);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        public ProfileResponse deserializeValue(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            int seen = 0;
            // These locals keep their null start only if their element never arrives, and then the
            // constructor taking seen throws before storing them.
            String username = null;
            String firstName = null;
            String lastName = null;
            String email = null;
            Billing billing = null;
            while (true) {
                int index = input.decodeElementIndex(descriptor);
                if (index == CompositeDecoder.DECODE_DONE) break;
                switch (index) {
                    case 0:
                        username = input.decodeStringElement(descriptor, 0);
                        // Each case sets bit 1 << index, that is 1, 2, 4, 8 and 16. Complete input
                        // gives seen = 31 (0x1F), while input without email gives 31 - 8 = 23 and
                        // fails at the email check.
                        seen |= 1;
                        break;
                    case 1:
                        firstName = input.decodeStringElement(descriptor, 1);
                        seen |= 2;
                        break;
                    case 2:
                        lastName = input.decodeStringElement(descriptor, 2);
                        seen |= 4;
                        break;
                    case 3:
                        email = input.decodeStringElement(descriptor, 3);
                        seen |= 8;
                        break;
                    case 4:
                        // The billing decoded so far is passed in as the previous value, so a
                        // repeated billing element is given the earlier one. A repeated string
                        // element simply overwrites its local.
                        billing = (Billing) input.decodeSerializableElement(descriptor, 4, Billing.Companion.serializer(), billing);
                        seen |= 16;
                        break;
                    default:
                        // Any index other than 0 to 4 stops decoding here.
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(descriptor);
            // The trailing null fills the marker parameter that tells this constructor apart from
            // the public one.
            return new ProfileResponse(seen, username, firstName, lastName, email, billing, null);
        }

        public ProfileResponse patch(Decoder decoder, ProfileResponse old) {
            // If fail() returns, the throw null that follows raises a NullPointerException, so
            // patching never produces a profile.
            PatchNotSupported.fail();
            throw null;
        }

        public void serialize(Encoder encoder, ProfileResponse value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            ProfileResponse.write$Self(value, output, descriptor);
            output.endStructure(descriptor);
        }

        private $serializer() {
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    // Used by the generated serializer; each bit of "seen" marks a field that was present.
    public ProfileResponse(int seen, String username, String firstName, String lastName, String email, Billing billing,
                           SerializationConstructorMarker marker) {
        // Checks run in field order, so the first absent element is the one reported. A mask of
        // 0x15 (username, lastName, billing) fails on firstName, even though email is also
        // missing.
        if ((seen & 1) == 0) {
            throw new MissingFieldException("username");
        }
        this.username = username;
        if ((seen & 2) == 0) {
            throw new MissingFieldException("firstName");
        }
        this.firstName = firstName;
        if ((seen & 4) == 0) {
            throw new MissingFieldException("lastName");
        }
        this.lastName = lastName;
        if ((seen & 8) == 0) {
            throw new MissingFieldException("email");
        }
        this.email = email;
        if ((seen & 0x10) == 0) {
            throw new MissingFieldException("billing");
        }
        this.billing = billing;
    }

    public static final void write$Self(ProfileResponse self, CompositeEncoder output,
                                        SerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, self.username);
        output.encodeStringElement(serialDesc, 1, self.firstName);
        output.encodeStringElement(serialDesc, 2, self.lastName);
        output.encodeStringElement(serialDesc, 3, self.email);
        // Billing goes through encodeSerializableElement with its own serializer, while the four
        // strings are written directly.
        KSerializer billingSerializer = Billing.Companion.serializer();
        output.encodeSerializableElement(serialDesc, 4, billingSerializer, self.billing);
    }
}
