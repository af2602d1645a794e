/* Stand-in for the Moloco SDK's bid token messages (com.moloco.sdk.BidToken): only the members the app calls, read and written in the protobuf wire format. */
package com.moloco.sdk;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class BidToken {
    private BidToken() {
    }

    /** The bid token request; the app sends it with no field set. */
    public static final class BidTokenRequestV3 {
        private BidTokenRequestV3() {
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /** With no field set the encoded message is empty. */
        public byte[] toByteArray() {
            return new byte[0];
        }

        public static final class Builder {
            public BidTokenRequestV3 build() {
                return new BidTokenRequestV3();
            }
        }
    }

    /** The bid token response: the token (field 1), the public key (2) and the client token configs (3). */
    public static final class BidTokenResponseV3 {
        private String bidToken = "";
        private String pk = "";
        private ClientTokenConfigs clientTokenConfigs;

        private BidTokenResponseV3() {
        }

        public static BidTokenResponseV3 parseFrom(byte[] data) throws InvalidProtocolBufferException {
            BidTokenResponseV3 response = new BidTokenResponseV3();
            try {
                CodedInputStream input = CodedInputStream.newInstance(data);
                while (true) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        return response;
                    } else if (tag == 10) {
                        response.bidToken = input.readStringRequireUtf8();
                    } else if (tag == 18) {
                        response.pk = input.readStringRequireUtf8();
                    } else if (tag == 26) {
                        response.clientTokenConfigs = ClientTokenConfigs.parseFrom(input.readByteArray());
                    } else if (!input.skipField(tag)) {
                        return response;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e;
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage());
            }
        }

        public String getBidToken() {
            return bidToken;
        }

        public String getPk() {
            return pk;
        }

        public boolean hasClientTokenConfigs() {
            return clientTokenConfigs != null;
        }

        public ClientTokenConfigs getClientTokenConfigs() {
            return clientTokenConfigs != null ? clientTokenConfigs : new ClientTokenConfigs();
        }
    }

    /** The client token configs of a response: whether the dynamic bid token is on (field 1). */
    public static final class ClientTokenConfigs {
        private boolean enableDbt;

        private ClientTokenConfigs() {
        }

        static ClientTokenConfigs parseFrom(byte[] data) throws IOException {
            ClientTokenConfigs configs = new ClientTokenConfigs();
            CodedInputStream input = CodedInputStream.newInstance(data);
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return configs;
                } else if (tag == 8) {
                    configs.enableDbt = input.readBool();
                } else if (!input.skipField(tag)) {
                    return configs;
                }
            }
        }

        public boolean getEnableDbt() {
            return enableDbt;
        }
    }
}
